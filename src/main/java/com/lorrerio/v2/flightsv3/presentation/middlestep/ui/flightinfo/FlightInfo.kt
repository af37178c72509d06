/*
 * Renders one flight segment's details as a table of labels and values, placed beside an airline
 * logo and a vertical dash that fills the row's height. FlightInfo builds a fixed-width label
 * column and a value column. Every row in both goes through InfoText, so rows with the same
 * position share the same spacing and single-line height and line up across the columns.
 * combineNameAndType builds the aircraft value, adding a localized type in parentheses when one is
 * set. isCompact is passed as showPlaceholder to the logo and to every text row.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flightinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholderForTestsNew
import com.lorrerio.v2.commonUi.theme.EskyShape
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.asSemiBold
import com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Layout
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.Dash

@Composable
fun FlightInfo(
    modifier: Modifier = Modifier,
    flightTime: String,
    airline: Airline,
    flightNumber: String,
    aircraft: Aircraft?,
    layout: Layout?,
    showAircraftType: Boolean,
    isCompact: Boolean = false,
) {
    // IntrinsicSize.Min gives this Row a set height: the minimum intrinsic height of its children,
    // which is the height of the taller text column. That lets the Dash's fillMaxHeight stretch
    // exactly as far as the text, instead of following the incoming height constraint.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AirlineLogo(
            modifier = Modifier.width(65.dp),
            airline = airline,
            showPlaceholder = isCompact
        )

        // The dash has no fixed height of its own. It depends on the parent Row's intrinsic height
        // to span all info rows.
        Dash(
            modifier = Modifier.fillMaxHeight(),
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(29.dp))

            // Labels are capped at 100dp wide. A longer label is cut with an ellipsis by InfoText
            // rather than pushing the value column to the right.
            Column(
                modifier = Modifier.sizeIn(maxWidth = 100.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first row in each column passes isFirst = true. Each later row gets the
                // same 4dp top gap, so label n and value n stay level.
                InfoText(
                    text = stringResource(id = R.string.fsr_middlestep_flight_time),
                    isFirst = true,
                    isEmphasized = false,
                    showPlaceholder = isCompact
                )
                InfoText(
                    text = stringResource(id = R.string.fsr_middlestep_airline_name),
                    isFirst = false,
                    isEmphasized = false,
                    showPlaceholder = isCompact
                )
                InfoText(
                    text = stringResource(id = R.string.fsr_middlestep_flight_number),
                    isFirst = false,
                    isEmphasized = false,
                    showPlaceholder = isCompact
                )
                // The label and the matching value below are both gated by showAircraftType and
                // by aircraft being non-null.
                if (showAircraftType && aircraft != null) {
                    InfoText(
                        text = stringResource(id = R.string.fsr_middlestep_airplane),
                        isFirst = false,
                        isEmphasized = false,
                        showPlaceholder = isCompact
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The value column has no width cap. Each value is still one line, ellipsized when
            // space runs out.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                InfoText(
                    text = flightTime,
                    isFirst = true,
                    isEmphasized = true,
                    showPlaceholder = isCompact
                )
                InfoText(
                    text = airline.name,
                    isFirst = false,
                    isEmphasized = true,
                    showPlaceholder = isCompact
                )
                InfoText(
                    text = flightNumber,
                    isFirst = false,
                    isEmphasized = true,
                    showPlaceholder = isCompact
                )
                // This condition must stay the same as the one on the matching label. If they
                // differ, a value appears without its label, or the other way round, and the rows
                // below shift.
                if (showAircraftType && aircraft != null) {
                    InfoText(
                        text = combineNameAndType(aircraft),
                        isFirst = false,
                        isEmphasized = true,
                        showPlaceholder = isCompact
                    )
                }
                // The layout row has no entry in the label column. Its label is joined into the
                // text itself as the resource string, a space, then layout.name. Because it comes
                // last, the rows above stay aligned.
                if (layout != null) {
                    InfoText(
                        text = stringResource(id = R.string.fsr_middlestep_layout) + " ${layout.name}",
                        isFirst = false,
                        isEmphasized = true,
                        showPlaceholder = isCompact
                    )
                }
            }
        }
    }
}

@Composable
private fun InfoText(
    modifier: Modifier = Modifier,
    text: String,
    isFirst: Boolean = false,
    isEmphasized: Boolean = false,
    showPlaceholder: Boolean = false,
) {
    // Emphasized text (values) uses the label style in semibold. Labels use the plain label style.
    val style = when (isEmphasized) {
        true -> DesignSystemTheme.typography
            .label()
            .asSemiBold()
        false -> DesignSystemTheme.typography
            .label()
    }

    // maxLines = 1 with ellipsis keeps every row one line tall. The two columns line up by row
    // count and padding alone, so this matters. The placeholder modifier is added after padding,
    // so in compact mode it covers the text area inside the top gap.
    Text(
        text = text,
        modifier = modifier
            .then(
                if (isFirst) Modifier
                else Modifier.padding(top = 4.dp)
            )
            .placeholderForTestsNew(
                enabled = showPlaceholder,
                shape = EskyShape.main6
            ),
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun combineNameAndType(aircraft: Aircraft): String {
    return buildString {
        append(aircraft.name)
        // Copying to a local val lets the compiler smart-cast type to non-null inside the if. A
        // property read cannot always be smart-cast.
        val type = aircraft.type
        if (type != null) {
            append(" (")
            append(
                when (type) {
                    AircraftType.Bus -> stringResource(id = R.string.fsr_middlestep_aircraft_type_bus)
                    AircraftType.Helicopter -> stringResource(id = R.string.fsr_middlestep_aircraft_type_helicopter)
                    AircraftType.Jumbo -> stringResource(id = R.string.fsr_middlestep_aircraft_type_jumbo)
                    AircraftType.LargerRegionalJet -> stringResource(id = R.string.fsr_middlestep_aircraft_type_larger_regional_jet)
                    AircraftType.Narrowbody -> stringResource(id = R.string.fsr_middlestep_aircraft_type_narrowbody)
                    AircraftType.SmallerRegionalJet -> stringResource(id = R.string.fsr_middlestep_aircraft_type_smaller_regional_jet)
                    AircraftType.Train -> stringResource(id = R.string.fsr_middlestep_aircraft_type_train)
                    AircraftType.TurboProp -> stringResource(id = R.string.fsr_middlestep_aircraft_type_turbo_prop)
                    AircraftType.Widebody -> stringResource(id = R.string.fsr_middlestep_aircraft_type_widebody)
                }
            )
            // The closing parenthesis is added only inside the null check, matching the " ("
            // above. A null type adds no brackets at all.
            append(')')
        }
    }
}
