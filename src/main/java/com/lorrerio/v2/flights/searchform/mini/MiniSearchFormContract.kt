/*
 * Types for the compact search summary shown above the offers. State is Empty until criteria
 * arrive, then Valid with one TripsData holding each field ready for display. Event has no
 * subclasses, so the summary takes no input.
 */
package com.lorrerio.v2.flights.searchform.mini

import com.lorrerio.v2.flights_v2.searchform.capabilities.Passengers
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import kotlinx.datetime.LocalDate

/** The mini search form above the offers: the searched route, dates, passengers and class. */
object MiniSearchFormContract {
    sealed class Event : UiEvent

    sealed class State : UiState {
        object Empty : State()
        /**
         * A null dateCriteriaReturn inside TripsData means no return date is shown.
         */
        data class Valid(val trips: TripsData) : State()

        data class TripsData(
            val passengers: PassengersField,
            val tripClass: ClassField,
            val departure: DepartureField,
            val arrival: ArrivalField,
            val dateCriteria: DateCriteriaField,
            val dateCriteriaReturn: DateCriteriaField?,
        )
    }

    data class PassengersField(val passengers: Passengers)
    data class ClassField(val tripClass: TripClass)
    data class DepartureField(val displayItems: List<String>)
    data class ArrivalField(val displayItems: List<String>)
    /**
     * The reducer that builds these fields always passes null for error.
     */
    data class DateCriteriaField(val date: LocalDate, val error: String?)
}
