/*
 * Lays out one label and value pair of a price breakdown on a single row.
 */
package com.lorrerio.v2.uicore.input.pricedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun PriceDetailsItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    // fillMaxWidth comes after the caller's modifier, and SpaceBetween then pushes the value to
    // the far end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The explicit 14 sp overrides the subtitle1 size, so label and value share one size.
        Text(
            text = label,
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1,
        )
        // The value is bold but dimmed to medium alpha of onSurface.
        Text(
            text = value,
            fontSize = 14.sp,
            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2,
        )
    }
}
