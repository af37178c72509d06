/*
 * Draws the content centred on a circle filled with backgroundColor.
 */
package com.lorrerio.v2.commonUi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/** The content centred on a filled circle. */
@Composable
fun CircleIcon(modifier: Modifier = Modifier, backgroundColor: Color, content: @Composable () -> Unit) {
    // The clip comes before the background so the fill is round, and the caller's modifier comes
    // first, so its size sets the circle's size.
    Box(modifier.clip(CircleShape).background(backgroundColor), contentAlignment = Alignment.Center) { content() }
}
