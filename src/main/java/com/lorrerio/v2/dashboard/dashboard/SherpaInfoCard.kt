/*
 * Renders a dashboard info card pointing to the sherpa map screen, with localized title and
 * description, and passes the card's action click straight to the caller's onAction.
 */
package com.lorrerio.v2.dashboard.dashboard

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.dashboard.R
import com.lorrerio.v2.uicore.cards.InfoCard

@Composable
fun SherpaInfoCard(
    onAction: () -> Unit
) {
    InfoCard(
        icon = {
            Icon(
                imageVector = Icons.Filled.Place,
                contentDescription = null
            )
        },
        title = stringResource(R.string.sherpa_map_screen_title),
        description = stringResource(R.string.sherpa_map_screen_check_map),
        onActionClicked = onAction
    )
}
