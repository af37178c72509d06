/*
 * Draws one amenity line: a 20dp icon built from two remote images, an 8dp gap, then a text label,
 * all centered vertically in a row. The icon and the label share contentColor, so both appear in
 * the same tint. The icons are handed to AmenityIcon only as their URLs, together with the content
 * and background colors.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.amenity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.modern.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon
import com.lorrerio.v2.flightsv3.presentation.common.ui.icon.AmenityIcon

@Composable
fun AmenityRow(
    modifier: Modifier = Modifier,
    label: String,
    icon: RemoteIcon,
    circleIcon: RemoteIcon,
    contentColor: Color,
    backgroundColor: Color,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Arguments are positional, so their order must match AmenityIcon's parameter order: size
        // modifier, icon URL, circle URL, content color, background color, then 0.dp.
        AmenityIcon(
            Modifier.size(20.dp),
            icon.url,
            circleIcon.url,
            contentColor,
            backgroundColor,
            0.dp,
        )
        // Fixed 8dp gap between the 20dp icon and the label, so text starts 28dp from the row's
        // start.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            color = contentColor,
            style = DesignSystemTheme.textStyles.body
        )
    }
}
