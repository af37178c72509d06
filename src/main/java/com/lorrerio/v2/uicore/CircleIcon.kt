/*
 * Draws the caller's icon centred inside a 32 dp circle filled with the given color, on top of
 * whatever the caller's modifier adds.
 */
package com.lorrerio.v2.uicore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CircleIcon(
  modifier: Modifier = Modifier,
  color: Color,
  icon: @Composable () -> Unit
) {
  // Padding in the caller's modifier comes before size and background, so it lies outside the
  // coloured circle rather than inside it.
  Box(
    modifier = modifier
      .size(32.dp)
      .background(color, shape = CircleShape),
    contentAlignment = Alignment.Center
  ) {
    icon()
  }
}
