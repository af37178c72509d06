/*
 * Renders a baggage entry as a row with three parts: a 34dp icon tile from BaggageIconSurface, a
 * 12dp gap, and a column holding a bold label with an optional second line. The row centers the
 * column vertically against the tile. The tile alone takes explicit tint and background colors.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.baggage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.lorrerio.v2.designsystem.theme.typography.bold
import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon

/**
 * modifier has no default here, unlike AmenityRow, so every caller must pass one.
 */
@Composable
fun BaggageRow(
    modifier: Modifier,
    label: String,
    subLabel: String?,
    icon: RemoteIcon,
    iconTint: Color,
    iconBackgroundColor: Color,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BaggageIconSurface(
            modifier = Modifier.size(34.dp),
            icon = icon,
            tint = iconTint,
            backgroundColor = iconBackgroundColor
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = Color.Unspecified,
                style = DesignSystemTheme.textStyles.body.bold()
            )
            // When subLabel is null, only the bold label is drawn, and the single line is centered
            // against the 34dp tile.
            subLabel?.let {
                Text(
                    text = it,
                    color = Color.Unspecified,
                    style = DesignSystemTheme.textStyles.body
                )
            }
        }
    }
}
