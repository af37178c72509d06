/*
 * Renders the details of one flight from the view model's state. A top bar offers back navigation.
 * Once a flight is loaded, the screen shows its route, its date and times, and then one block per
 * segment separated by dividers. The system back gesture and the bar's arrow both call the same
 * onBack.
 */
package com.lorrerio.v2.flights.offers.flightdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.esky.R
import com.lorrerio.v2.flights.offerlist.text
import com.lorrerio.v2.flights.offers.formatDate
import com.lorrerio.v2.flights.offers.formatTime
import com.lorrerio.v2.flights.offers.getLabel
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.uicore.theme.EskyTheme

/** A flight's route, times, and each segment's flight number, airline, class and duration. */
@Composable
fun FlightDetailsScreen(
    store: FlightDetailsViewModel,
    onBack: () -> Unit,
) {
    // collectAsState turns the view model's state flow into Compose state, so each newly published
    // State recomposes the screen.
    val state by store.state.collectAsState()
    BackHandler(onBack = onBack)
    EskyTheme {
        Surface {
            Column {
                TopAppBar(
                    title = { Text(stringResource(R.string.old_details_title)) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, stringResource(R.string.old_navigate_up)) } },
                )
                // Flight is null while loading and when nothing was found, so in both cases only
                // the top bar is drawn; notFound is not read here.
                state.flight?.let { flight ->
                    Column(Modifier.padding(16.dp)) {
                        Text("${flight.departureCode} → ${flight.arrivalCode}", style = MaterialTheme.typography.h6)
                        // The date comes only from the departure time, and the arrival is shown as
                        // a time without its own date.
                        Text("${flight.departureTime.date.formatDate()} ${formatTime(flight.departureTime)} – ${formatTime(flight.arrivalTime)}")
                        flight.segments.forEach { segment ->
                            Divider(Modifier.padding(vertical = 8.dp))
                            // The segment's raw code is wrapped in AirlineCode to look up a name
                            // in the dictionary. If the dictionary is not loaded or has no entry
                            // for that code, the raw code is shown instead.
                            Text("${segment.flightNumber} · ${state.dictionary?.airlineNames?.get(AirlineCode(segment.airlineCode)) ?: segment.airlineCode}")
                            // A station with no name falls back to its code, so that station shows
                            // its code twice, once bare and once in brackets.
                            Text("${segment.departureStation.name ?: segment.departureStation.code} (${segment.departureStation.code}) ${formatTime(segment.departureDate)}")
                            Text("${segment.arrivalStation.name ?: segment.arrivalStation.code} (${segment.arrivalStation.code}) ${formatTime(segment.arrivalDate)}")
                            // A segment without flightTime ends with an empty string after the
                            // last separator.
                            Text("${segment.serviceClass.getLabel()} · ${segment.bookingClass} · ${segment.flightTime?.text() ?: ""}")
                        }
                    }
                }
            }
        }
    }
}
