/*
 * Renders a stopover line naming the airport with its code in brackets and the length of the stop,
 * with the duration emphasised.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.stopover

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Stopover
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.withHighlightedDuration

/** A technical stop on the way: the airport and how long the plane stays. */
@Composable
fun stopoverItem(stopover: Stopover) {
    // The duration string is used twice: once as a format argument of the resource, and again as
    // the argument of withHighlightedDuration on the formatted text.
    Text(
        stringResource(R.string.fsr_middlestep_stopover, "${stopover.airport.name} (${stopover.airport.code})", stopover.duration)
            .withHighlightedDuration(stopover.duration),
        Modifier.padding(start = 110.dp),
        style = DesignSystemTheme.typography.bodySmall,
    )
}
