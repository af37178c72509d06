/*
 * Draws a bar chart with one 7 dp rounded bar per entry, spread across a bottom-aligned row. Each
 * bar's height is its volume as a fraction of the largest volume. Active entries use the primary
 * colour and the others use the inactive colour.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.theme.EskyColor

@Composable
fun PriceRangeHistogram(
    modifier: Modifier = Modifier,
    ranges: List<PriceRangeHistogramEntry>
) {
    // maxOf throws on an empty list, so ranges needs at least one entry.
    val maxValue = ranges.maxOf { it.volume }
    // Volumes 2, 5 and 10 give heights 0.2, 0.5 and 1.0; a largest volume of zero or less makes
    // every bar zero height.
    val normalizedValues = ranges.map { if (maxValue > 0) it.volume.toFloat() / maxValue else 0f }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        normalizedValues.forEachIndexed { index, value ->
            Box(
                Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        if (ranges[index].isActive) {
                            MaterialTheme.colors.primary
                        } else {
                            EskyColor.inactive
                        }
                    )
                    .fillMaxHeight(value)
                    .width(7.dp)
            )
        }
    }
}
