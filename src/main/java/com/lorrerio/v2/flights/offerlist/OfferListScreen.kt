/*
 * Draws the offer list. It collects the states of three view models and shows a top bar, a summary
 * of the current search, a status line and the current page of trips from OfferListViewModel.
 * Navigation leaves through callbacks: the back arrow and the search summary call onPopUpAction,
 * system back calls onBack, and filters and flight details go to onNavigationDestination. The only
 * event sent back to a view model is LoadMore, which grows the shown page.
 */
package com.lorrerio.v2.flights.offerlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.esky.R
import com.lorrerio.v2.flights.offerlist.OfferListViewModel.Status
import com.lorrerio.v2.flights.offers.Trip
import com.lorrerio.v2.flights.offers.formatDate
import com.lorrerio.v2.flights.offers.getLabel
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.NavigationDestination
import com.lorrerio.v2.flights.searchform.FlightsSearchFormViewModel
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormViewModel
import com.lorrerio.v2.uicore.theme.EskyTheme

/**
 * The offers for the searched criteria under the mini search form, as offer cards ([Trip]); a
 * flight opens its details, the filters button the filters screen.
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
    // Each collectAsState subscription recomposes the screen whenever its view model emits a new
    // state.
    val state by offerListViewModel.state.collectAsState()
    val miniForm by miniSearchFormViewModel.state.collectAsState()
    val form by flightsSearchFormViewModel.state.collectAsState()
    // System back is routed to onBack, separately from the top bar arrow, which calls
    // onPopUpAction.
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
                    val total = trips.passengers.passengers.getTotal()
                    // The summary appears only while the mini form state is Valid, and tapping it
                    // pops back to the form.
                    Column(Modifier.fillMaxWidth().clickable(onClick = onPopUpAction).padding(16.dp)) {
                        Text("${trips.departure.displayItems.joinToString(" ")} → ${trips.arrival.displayItems.joinToString(" ")}")
                        // Reads as the outbound date and, when present, the return date joined by
                        // a dash, then the passenger count with its plural word, then the class
                        // label. A one-way search shows only one date. The class comes from the
                        // full search form when that form has one, and otherwise from the mini
                        // form's trips.
                        Text(
                            listOfNotNull(trips.dateCriteria.date, trips.dateCriteriaReturn?.date).joinToString(" – ") { it.formatDate() } +
                                " · $total ${pluralStringResource(R.plurals.qsf_flights_passengers_count, total)} · ${(form.form?.tripClass ?: trips.tripClass.tripClass).getLabel()}"
                        )
                    }
                }
                // Nothing is shown here when the status is Ready and trips exist, because the list
                // below carries the content.
                when (state.status) {
                    Status.Loading -> Text(stringResource(R.string.old_offers_loading), Modifier.padding(16.dp))
                    // Invalid criteria and a failed load share one error message.
                    Status.InvalidCriteria, Status.Failed -> Text(stringResource(R.string.old_offers_error), Modifier.padding(16.dp))
                    Status.Ready -> if (state.trips.isEmpty()) Text(stringResource(R.string.old_offers_none), Modifier.padding(16.dp))
                }
                LazyColumn {
                    // Keys are trip ids, so ids must be unique within state.trips, because Compose
                    // lazy lists reject duplicate keys. Details navigate with the chosen flight's
                    // id, not the trip's id.
                    items(state.trips, key = { it.id }) { trip ->
                        Trip(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            trip = trip.toTripModel(state.dictionary),
                            onDetails = { onNavigationDestination(NavigationDestination.FlightDetails(it.id)) },
                        )
                    }
                    // The button shows only while more trips are stored than the current page
                    // reveals. Each tap adds PAGE_SIZE trips: with 25 stored trips the list shows
                    // 10, then 20, then 25, and the button disappears.
                    if (state.isMoreAvailable) item {
                        TextButton(onClick = { offerListViewModel.handleEvent(OfferListViewModel.Event.LoadMore) }) { Text(stringResource(R.string.old_offers_more)) }
                    }
                }
            }
        }
    }
}
