/*
 * Draws an amenity icon loaded through Coil and overlays a small white circular badge that holds a
 * second Coil-loaded icon, tinted with the success colour by default.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.lorrerio.v2.commonUi.CircleIcon
import com.lorrerio.v2.commonUi.theme.EskyColor
import com.lorrerio.v2.flightsv3.presentation.fsrSuccess50

/**
 * The modifier applies only to the main icon, not to the Box or the badge, and the badge size
 * stays fixed at 9dp.
 */
@Composable
fun AmenityIcon(
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    circleIcon: String,
    iconTint: Color = Color.Unspecified,
    circleTint: Color = MaterialTheme.colors.fsrSuccess50,
    iconPadding: Dp = 1.dp,
) {
    Box(contentAlignment = Alignment.BottomEnd) {
        // Color.Unspecified as the default tint leaves the loaded image in its own colours.
        Icon(
            rememberAsyncImagePainter(model = iconUrl),
            contentDescription = null,
            modifier = modifier,
            tint = iconTint,
        )

        // The badge's own BottomCenter alignment overrides the Box's BottomEnd default. Padding
        // comes after the 9dp size, so it shrinks the space inside the badge rather than enlarging
        // it.
        CircleIcon(
            modifier = Modifier
                .size(9.dp)
                .padding(iconPadding)
                .align(Alignment.BottomCenter),
            backgroundColor = EskyColor.white,
        ) {
            Icon(
                modifier = Modifier
                    .size(9.dp)
                    .aspectRatio(1f),
                painter = rememberAsyncImagePainter(model = circleIcon),
                contentDescription = null,
                tint = circleTint,
            )
        }
    }
}
