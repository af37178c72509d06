/*
 * Draws a fixed 40 dp airline logo inside a caller-styled box. It loads the image from the
 * airline's logo URL when one exists, or draws a gray rounded square when it doesn't. Both
 * branches apply the same placeholder modifier, which is controlled by showPlaceholder.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flightinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.flightsv3.presentation.fsrGray40
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline

@Composable
fun AirlineLogo(
    modifier: Modifier = Modifier,
    airline: Airline,
    showPlaceholder: Boolean
) {
    // The caller's modifier styles only this outer Box, so the inner logo stays 40 dp whatever the
    // caller passes.
    Box(
        modifier = modifier
    ) {
        if (airline.logoUrl != null) {
            // Coil's rememberAsyncImagePainter loads the URL in the background and keeps the same
            // painter across recompositions.
            val painter = rememberAsyncImagePainter(model = airline.logoUrl)
            // The Color.Unspecified tint keeps the logo's own colors, because Icon would otherwise
            // paint it in the content color; the airline code serves as its accessibility label.
            Icon(
                modifier = Modifier
                    .size(40.dp)
                    .placeholder(visible = showPlaceholder, shape = eskyShapes().medium),
                painter = painter,
                contentDescription = airline.code,
                tint = Color.Unspecified
            )
        } else {
            // No logo available: show a plain rounded background in its place
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .placeholder(visible = showPlaceholder, shape = eskyShapes().medium)
                    .clip(eskyShapes().medium)
                    .background(MaterialTheme.colors.fsrGray40)
            )
        }
    }
}
