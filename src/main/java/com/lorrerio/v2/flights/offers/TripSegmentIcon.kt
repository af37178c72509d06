/*
 * Draws a 32dp airline icon for one trip segment, with 8dp end padding taken from inside that
 * size. While loading it shows a shimmering box; otherwise a segment with more than one logo URL
 * gets a shared drawable, and a segment with one URL has its logo loaded asynchronously.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lorrerio.v2.flights.R
import com.lorrerio.v2.uicoreandroid.placeholderShimmer

@Composable
internal fun TripSegmentIcon(
    isPlaceholder: Boolean,
    segment: TripSegmentModel
) {
    if (isPlaceholder) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .padding(end = 8.dp)
                .placeholderShimmer(isPlaceholder)
        )
    } else {
        // Several airlines share one generic icon; a single airline shows its logo
        val painter = when {
            segment.airlineLogoUrl.size > 1 -> painterResource(id = R.drawable.ic_multiple_airlines_data)
            else -> {
                // first() throws on an empty list, so a non-placeholder segment needs at least one
                // logo URL.
                val logoUrl = segment.airlineLogoUrl.first()
                rememberAsyncImagePainter(model = logoUrl)
            }
        }
        // An unspecified tint keeps the logos' own colors instead of applying the content tint.
        Icon(
            painter = painter,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(32.dp)
                .padding(end = 8.dp),
            contentDescription = segment.airlineCodes.first(),
        )
    }
}
