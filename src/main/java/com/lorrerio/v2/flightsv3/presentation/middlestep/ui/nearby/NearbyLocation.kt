/*
 * Shows a warning-coloured note that the departure or arrival is at a nearby airport, choosing the
 * string by NearbyLocationType.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.nearby

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrWarning50

/**
 * Only Departure selects the departure string; Arrival takes the else branch.
 */
enum class NearbyLocationType { Departure, Arrival }

/** Notes that the flight leaves from / lands at an airport near the one searched for. */
@Composable
fun nearbyLocation(type: NearbyLocationType) {
    // The 110dp start padding matches the inset used by the stopover and transfer rows, so these
    // notes line up in one column.
    Text(
        stringResource(if (type == NearbyLocationType.Departure) R.string.fsr_middlestep_nearby_departure else R.string.fsr_middlestep_nearby_arrival),
        Modifier.padding(start = 110.dp),
        style = DesignSystemTheme.typography.bodySmall,
        color = MaterialTheme.colors.fsrWarning50,
    )
}
