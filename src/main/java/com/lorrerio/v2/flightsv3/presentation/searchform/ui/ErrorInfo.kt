/*
 * Renders one error message as a full-width row: an info-circle icon tinted with the error content
 * colour, then the message text, all over a rounded error-coloured background.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R

@Composable
fun ErrorItem(
    modifier: Modifier = Modifier,
    error: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .background(
                DesignSystemColors.errorBackground,
                RoundedCornerShape(2.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because it is decorative; the message text carries
        // the meaning for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_circle),
            contentDescription = null,
            modifier = Modifier.padding(13.dp),
            tint = DesignSystemColors.errorContent
        )

        // The 13dp end padding matches the icon's padding, so a long message wraps short of the
        // right edge instead of touching it.
        Text(
            text = error,
            modifier = Modifier
                .padding(end = 13.dp),
            style = DesignSystemTheme.typography.body
        )
    }
}
