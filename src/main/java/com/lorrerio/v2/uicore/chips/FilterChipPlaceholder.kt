/*
 * Shows a shimmering rounded block shaped like a FilterChip, with no label, icon or click
 * handling.
 */
package com.lorrerio.v2.uicore.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.uicoreandroid.placeholderShimmer

@Composable
public fun FilterChipPlaceholder(modifier: Modifier = Modifier) {
    // Clipping comes before the shimmer so that the shimmer is drawn inside the 4 dp rounded
    // corners; the padding matches FilterChip's inner Row.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .placeholderShimmer(true)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // A one-character text gives the block the height of a line of text.
        Text("-")
    }
}
