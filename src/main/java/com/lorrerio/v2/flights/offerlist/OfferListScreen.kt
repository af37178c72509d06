package com.lorrerio.v2.flights.offerlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import com.lorrerio.v2.flights.offerlist.OfferListViewModel.Status
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.NavigationDestination
import com.lorrerio.v2.flights.searchform.FlightsSearchFormViewModel
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormViewModel
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.uicore.theme.EskyTheme

/**
 * The offers for the searched criteria under the mini search form: each trip with its price and
 * flights; a flight opens its details, the filters button the filters screen.
 */
@Composable
fun OfferListScreen(
    offerListViewModel: OfferListViewModel,
    miniSearchFormViewModel: MiniSearchFormViewModel,
    flightsSearchFormViewModel: FlightsSearchFormViewModel,
    onNavigationDestination: (NavigationDestination) -> Unit,
    onPopUpAction: () -> Unit,
    onBack: () -> Unit,
) {
    val state by offerListViewModel.state.collectAsState()
    val miniForm by miniSearchFormViewModel.state.collectAsState()
    val form by flightsSearchFormViewModel.state.collectAsState()
    BackHandler(onBack = onBack)
    EskyTheme {
        Surface {
            Column {
                TopAppBar(
                    title = { Text(stringResource(R.string.old_offers_title)) },
                    navigationIcon = {
                        IconButton(onClick = onPopUpAction) { Icon(Icons.Default.ArrowBack, stringResource(R.string.old_navigate_up)) }
                    },
                    actions = {
                        TextButton(onClick = { onNavigationDestination(NavigationDestination.Filters) }) {
                            Text(stringResource(R.string.old_offers_filters), color = MaterialTheme.colors.onPrimary)
                        }
                    },
                )
                (miniForm as? MiniSearchFormContract.State.Valid)?.trips?.let { trips ->
                    Column(Modifier.fillMaxWidth().clickable(onClick = onPopUpAction).padding(16.dp)) {
                        Text("${trips.departure.displayItems.joinToString(" ")} → ${trips.arrival.displayItems.joinToString(" ")}")
                        Text(
                            listOfNotNull(trips.dateCriteria.date, trips.dateCriteriaReturn?.date).joinToString(" – ") +
                                " · ${trips.passengers.passengers.getTotal()} · ${form.form?.tripClass ?: trips.tripClass.tripClass}"
                        )
                    }
                }
                when (state.status) {
                    Status.Loading -> Text(stringResource(R.string.old_offers_loading), Modifier.padding(16.dp))
                    Status.InvalidCriteria, Status.Failed -> Text(stringResource(R.string.old_offers_error), Modifier.padding(16.dp))
                    Status.Ready -> if (state.trips.isEmpty()) Text(stringResource(R.string.old_offers_none), Modifier.padding(16.dp))
                }
                LazyColumn {
                    items(state.trips, key = { it.id }) { trip ->
                        TripCard(trip, state.dictionary) { onNavigationDestination(NavigationDestination.FlightDetails(it)) }
                    }
                    if (state.isMoreAvailable) item {
                        TextButton(onClick = { offerListViewModel.handleEvent(OfferListViewModel.Event.LoadMore) }) { Text("…") }
                    }
                }
            }
        }
    }
}

@Composable
private fun TripCard(trip: Trip, dictionary: Dictionary?, onDetails: (String) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(trip.priceDetails.totalPrice?.formattedPrice ?: trip.priceDetails.tripPrice.formattedPrice, style = MaterialTheme.typography.h6)
            trip.tripSegments.forEach { segment ->
                Text("${segment.departureCode} → ${segment.arrivalCode} · ${segment.departureDate}", style = MaterialTheme.typography.subtitle2)
                segment.flights.forEach { flight ->
                    Row(Modifier.fillMaxWidth().clickable { onDetails(flight.id) }.padding(vertical = 4.dp)) {
                        Text(
                            "${flight.departureTime.time}–${flight.arrivalTime.time} " +
                                flight.segments.joinToString(" ") { it.flightNumber } + " " +
                                flight.airlineCodes.joinToString(", ") { dictionary?.airlineNames?.get(AirlineCode(it)) ?: it },
                            Modifier.weight(1f),
                        )
                        Text(stringResource(R.string.old_offers_details))
                    }
                }
            }
        }
    }
}
