/*
 * Draws one leg group of an offer card. The top row has the departure end on the left, the
 * duration and stop count in the middle, and the arrival end on the right. The airlines follow
 * below, joined by commas. LegEnd draws each end as a time line over an airport code and date
 * line, and only the arrival end is given a day offset.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightlegroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getTransferCountText
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightFrom
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.LegGroupListItem

/**
 * One way of an offer: departure and arrival time and airport, the duration with its stops, and
 * the airlines.
 */
@Composable
fun FlightLegGroup(
    modifier: Modifier = Modifier,
    legGroup: LegGroupListItem,
    compact: Boolean = false,
) {
    // compact is passed straight to placeholder together with the placeholder shape, and has no
    // other use here.
    Column(modifier.fillMaxWidth().padding(top = 12.dp).placeholder(compact, eskyShapes.placeholderShape)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LegEnd(legGroup.leg.flightFrom, Alignment.Start)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(legGroup.leg.duration, style = DesignSystemTheme.typography.caption)
                Text(getTransferCountText(legGroup.transferCount), style = DesignSystemTheme.typography.caption)
            }
            // The day difference is shown only when positive. For example, 1 becomes "+1" and is
            // appended after a space to the arrival time, as in "06:10 +1". Zero or a negative
            // value adds nothing.
            LegEnd(
                legGroup.leg.flightTo,
                Alignment.End,
                legGroup.leg.arrivalDayDifference.takeIf { it > 0 }?.let { "+$it" },
            )
        }
        // An empty airline list still draws this line, with empty text.
        Text(
            legGroup.airlines.joinToString(", ") { it.name },
            style = DesignSystemTheme.typography.caption,
        )
    }
}

@Composable
private fun LegEnd(end: FlightFrom, alignment: Alignment.Horizontal, dayDifference: String? = null) =
    Column(horizontalAlignment = alignment) {
        Text(end.time + (dayDifference?.let { " $it" } ?: ""), style = DesignSystemTheme.typography.textStyles.textMDSemiBold)
        // The airport code and date share one line, separated by a space.
        Text("${end.airportCode} ${end.date}", style = DesignSystemTheme.typography.caption)
    }
