/*
 * Draws a stopover marker: a filled dotCenter disc on a color-filled square.
 */
package com.lorrerio.v2.uicore.shapes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.lorrerio.v2.uicore.theme.EskyColor

@Composable
public fun StopoverDotShape(dotSize: Dp, modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.surface) {
    Canvas(modifier = modifier
        .size(dotSize)
        .background(color)) {
        // A ring spanning 8 to 16 px, since a stroke straddles its raw-pixel radius.
        drawCircle(color = color, radius = 12f, style = Stroke(width = 8f))
        // A filled disc as wide as the canvas; with dotSize 16.dp at density 2 its radius is 16
        // px, hiding the ring entirely.
        drawCircle(
            color = EskyColor.dotCenter(),
            radius = dotSize.toPx() / 2
        )
    }
}
