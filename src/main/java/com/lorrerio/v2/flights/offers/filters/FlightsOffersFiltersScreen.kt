/*
 * Renders the offer's filter criteria from the view model's state as a scrollable list of foldable
 * sections, under a top bar with back and reset actions. Airline toggles go to the view model as a
 * bare code, which it turns into a full selection. Every other option builds a
 * FilterCriteriaChange and sends it wrapped in Event.Changed. The airports and stopovers sections
 * appear only when the summary carries those parts. Airport boxes always send the full set of
 * selected codes for their criterion, never a single-code delta.
 */
package com.lorrerio.v2.flights.offers.filters

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.esky.R
import com.lorrerio.v2.flights.offers.filters.FlightsOffersFiltersViewModel.Event
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirportCode
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Airports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaChange
import com.lorrerio.v2.uicore.theme.EskyTheme
import com.lorrerio.v2.uicoreandroid.filters.Filters
import com.lorrerio.v2.uicoreandroid.filters.FiltersScope
import com.lorrerio.v2.uicoreandroid.filters.Option
import com.lorrerio.v2.uicoreandroid.filters.Section
import com.lorrerio.v2.uicoreandroid.filters.SectionSelectionState
import com.lorrerio.v2.uicoreandroid.filters.SubSection

/**
 * The filter criteria of the offer and a reset: its airlines, each shown or hidden in the offers
 * list, and multi-line trips; its airports by city, nearby airports and the return to the same
 * airport; its stopover airports by country. A checked airport option keeps only what it names.
 */
@Composable
fun FlightsOffersFiltersScreen(
    store: FlightsOffersFiltersViewModel,
    onBack: () -> Unit,
) {
    // Each new state recomposes the screen. While summary is null, the airlines section shows no
    // options and the airport sections are skipped.
    val state by store.state.collectAsState()
    // Sends each criterion other than an airline toggle through one path as Event.Changed.
    val change = { change: FilterCriteriaChange -> store.handleEvent(Event.Changed(change)) }
    // System back calls the same onBack as the arrow icon.
    BackHandler(onBack = onBack)
    EskyTheme {
        Surface {
            Column {
                TopAppBar(
                    title = { Text(stringResource(R.string.old_filters_title)) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, stringResource(R.string.old_navigate_up)) } },
                    actions = {
                        TextButton(onClick = { store.handleEvent(Event.Reset) }) {
                            // Uses onPrimary so the label contrasts with the app bar's primary
                            // background.
                            Text(stringResource(R.string.old_filters_reset), color = MaterialTheme.colors.onPrimary)
                        }
                    },
                )
                // Only the filter list scrolls; the top bar stays fixed above it.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Filters {
                        FilterSection(stringResource(R.string.old_filters_airlines)) {
                            // The box reads as inverted. It is checked while the group is not
                            // selected, and checking it sends NoMultiLines(false), while
                            // unchecking sends NoMultiLines(true).
                            state.summary?.airlines?.noMultiLines?.let { multiLines ->
                                Option(name = stringResource(R.string.multiline_button_title), checked = multiLines.group.isNotSelected(), selectionChange = { change(FilterCriteriaChange.NoMultiLines(!it)) })
                            }
                            // Only the code is sent here. The view model derives the new selected
                            // set from every airline currently shown.
                            state.airlines.forEach { (code, name) ->
                                Option(name = name, checked = state.isShown(code), selectionChange = { store.handleEvent(Event.AirlineToggled(code)) })
                            }
                        }
                        // The stopovers section is nested in this let, so it also needs the
                        // summary's airports part to be present.
                        state.summary?.airports?.let { airports ->
                            FilterSection(stringResource(R.string.old_filters_airports)) {
                                airports.nearby?.let { nearby ->
                                    Option(name = stringResource(R.string.old_filters_nearby), checked = nearby.group.isSelected(), selectionChange = { change(FilterCriteriaChange.NearbyAirports(it)) })
                                }
                                airports.returnToSameAirport?.let { same ->
                                    Option(name = stringResource(R.string.old_filters_same_airport), checked = same.group.isSelected(), selectionChange = { change(FilterCriteriaChange.ReturnToSameAirport(it)) })
                                }
                                // Each city also gets the airports of every city. Its changes then
                                // keep the selections made under the other cities.
                                val cities = airports.airports.group.cities
                                cities.forEach { city ->
                                    AirportOptions(city.cityName, city.airports, cities.flatMap { it.airports }) { change(FilterCriteriaChange.AirportsGroup(it)) }
                                }
                            }
                            // Stopovers are shown only when the criterion, its group and its
                            // countries are all non-null.
                            airports.stopoverAirports?.group?.countries?.let { countries ->
                                FilterSection(stringResource(R.string.old_filters_stopovers)) {
                                    countries.forEach { country ->
                                        AirportOptions(country.countryName, country.airports, countries.flatMap { it.airports }) { change(FilterCriteriaChange.StopoverAirports(it)) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A section that starts expanded, folds on its header and lays its options out one under another. */
@Composable
private fun FiltersScope.FilterSection(title: String, content: @Composable FiltersScope.() -> Unit) {
    // Keyed by title, so each section keeps its own folded state across recreation. A section with
    // a new title starts expanded again.
    var expanded by rememberSaveable(title) { mutableStateOf(true) }
    Section(headerText = title, expanded = expanded, onExpandToggle = { expanded = !expanded }) { Column { content(this@FilterSection) } }
}

/**
 * One city's or country's airports under a box that selects them all or none; [select] gets the
 * selected codes of the whole criterion ([all] its airports) after the change.
 */
@Composable
private fun FiltersScope.AirportOptions(name: String, airports: List<Airports.Airport>, all: List<Airports.Airport>, select: (Set<AirportCode>) -> Unit) {
    // The selection spans the whole criterion, not this subsection. For example, with city A
    // holding X (selected) and Y, and city B holding Z (selected), checking Y sends {X, Z, Y}.
    val selected = all.filter { it.selected }.map { it.code }.toSet()
    val codes = airports.map { it.code }.toSet()
    SubSection(
        name = name,
        sectionSelectionState = when (airports.count { it.selected }) {
            0 -> SectionSelectionState.AllUnselected
            airports.size -> SectionSelectionState.AllSelected
            else -> SectionSelectionState.PartiallySelected
        },
        onAllSelectionChange = { on -> select(if (on) selected + codes else selected - codes) },
    ) {
        // Each airport's box adds or removes just its own code from the criterion-wide set.
        airports.forEach { airport ->
            Option(name = airport.name, checked = airport.selected, selectionChange = { on -> select(if (on) selected + airport.code else selected - airport.code) })
        }
    }
}
