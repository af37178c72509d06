/*
 * Builds a reducer that ignores the state it receives and maps one fixed SearchCriteria into a
 * valid mini search form state. The departure and outbound date come from the first trip. The
 * arrival trip depends on the form type. A return date is filled in only when more than one trip
 * exists. Every call yields State.Valid, with null passed as the second argument of each date
 * field.
 */
package com.lorrerio.v2.flights.searchform.mini

import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.ArrivalField
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.ClassField
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.DateCriteriaField
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.DepartureField
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.PassengersField
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.State
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria.OriginFormType.Multi
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria.OriginFormType.OneWay
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria.OriginFormType.Round
import com.lorrerio.v2.mvi.Reducer
import kotlinx.datetime.LocalDate

/**
 * The criteria are captured when the reducer is created, so each reduce call returns the same
 * content whatever state it is given.
 */
internal fun createReducer(
    searchCriteria: SearchCriteria
): Reducer<State> = object : Reducer<State> {
    override fun reduce(state: State): State {
        // trips.first() throws NoSuchElementException on an empty list, so the criteria must hold
        // at least one trip.
        val departure: List<String> = searchCriteria.trips.first().departure.displayItems
        // Multi shows the last trip's arrival, so legs A to B and B to C show C; OneWay and Round
        // show the first trip's arrival.
        val destination: List<String> = when (searchCriteria.originFormType) {
            OneWay, Round -> searchCriteria.trips.first().arrival
            Multi -> searchCriteria.trips.last().arrival
        }.displayItems
        val dateCriteria: LocalDate = searchCriteria.trips.first().dateCriteria.date

        // With one trip this is null and no return field is built; with three Multi trips it is
        // the last leg's date.
        val returnDate: LocalDate? = searchCriteria.trips.takeIf { it.size > 1 }?.let {
            searchCriteria.trips.last().dateCriteria.date
        }

        return State.Valid(
            State.TripsData(
                passengers = PassengersField(passengers = searchCriteria.passengers),
                tripClass = ClassField(tripClass = searchCriteria.tripClass),
                departure = DepartureField(displayItems = departure),
                arrival = ArrivalField(displayItems = destination),
                dateCriteria = DateCriteriaField(dateCriteria, null),
                dateCriteriaReturn = returnDate?.let { DateCriteriaField(it, null) }
            )
        )
    }
}
