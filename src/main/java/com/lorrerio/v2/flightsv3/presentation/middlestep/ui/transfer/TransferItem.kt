/*
 * Renders a transfer row: an optional type icon beside a column with the highlighted transfer time
 * and, when a type is known, its label and extra information.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.transfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.withHighlightedDuration

/** A change between two segments: its kind (icon, label, what the traveller must do) and time. */
@Composable
fun transferItem(transfer: Transfer) {
    Row(Modifier.padding(start = 110.dp, end = 16.dp)) {
        // With a null type the icon and both extra lines are skipped, leaving only the time text,
        // still inset by 110dp.
        transfer.type?.let { Icon(painterResource(it.icon), contentDescription = null, Modifier.size(20.dp)) }
        Column(Modifier.padding(start = 8.dp)) {
            // The duration serves both as a format argument and as the argument of
            // withHighlightedDuration on the formatted result.
            Text(
                stringResource(R.string.fsr_middlestep_transfer_time, transfer.duration).withHighlightedDuration(transfer.duration),
                style = DesignSystemTheme.typography.bodySmall,
            )
            // label and moreInfo are resource ids carried by the transfer type and resolved here
            // during composition.
            transfer.type?.let {
                Text(stringResource(it.label), style = DesignSystemTheme.typography.bodySmall)
                Text(stringResource(it.moreInfo), style = DesignSystemTheme.typography.caption)
            }
        }
    }
}
