/*
 * Draws a 2dp-wide, full-height dashed vertical line, grey or primary-coloured by the highlight
 * flag.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.fsrGray40
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary50

/** The vertical dashed line of a segment's timeline; highlighted in the primary colour. */
@Composable
fun Dash(modifier: Modifier = Modifier, isHighlighted: Boolean = false) {
    // The colour is read from MaterialTheme.colors during composition, so it follows the active
    // theme.
    val color = if (isHighlighted) MaterialTheme.colors.fsrPrimary50 else MaterialTheme.colors.fsrGray40
    Canvas(modifier.width(2.dp).fillMaxHeight()) {
        // The line runs down the centre at x = width / 2 with a stroke as wide as the canvas, so
        // it fills the 2dp column; the 6f, 6f intervals give 6px dashes with 6px gaps.
        drawLine(color, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), size.width,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f)))
    }
}
