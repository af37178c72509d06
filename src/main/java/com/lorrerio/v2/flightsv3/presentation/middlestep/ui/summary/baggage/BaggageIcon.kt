/*
 * Draws a baggage icon as a remote image inside a rounded tile with 6dp corners, filled with
 * backgroundColor. Coil loads the image asynchronously from icon.url. The image is inset by 8dp on
 * every side and recolored with one tint.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.baggage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon

@Composable
fun BaggageIconSurface(
    modifier: Modifier,
    icon: RemoteIcon,
    tint: Color,
    backgroundColor: Color,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        color = backgroundColor
    ) {
        // contentDescription is null, so accessibility services skip the icon. The tint is applied
        // as a color filter, so every visible pixel of the image takes that single color.
        Icon(
            painter = rememberAsyncImagePainter(model = icon.url),
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = tint
        )
    }
}
