/*
 * Defines what passes between the search form screen and its view model. The screen sends Events,
 * renders State and asks its host to open a NavigationDestination. form and error come straight
 * from the flights_v2 form and its validation result. openOffersList is a one-shot flag: the view
 * model raises it after a successful search, and the screen clears it by sending OffersListOpened.
 */
package com.lorrerio.v2.flights.searchform

import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import kotlinx.datetime.LocalDate

/** The older flight search form: what it shows, what the user does on it and where it leads. */
object FlightsSearchFormContract {
    enum class DestinationDirection { Departure, Arrival }

    enum class DestinationTripType { OneWay, RoundTrip, MultiCity }

    sealed class DestinationField {
        sealed class Selection {
            /** The field the user tapped: its end of the trip, the trip's type and the code it holds. */
            data class Selected(
                val direction: DestinationDirection,
                val tripType: DestinationTripType,
                val value: String?,
            ) : Selection()
        }
    }

    sealed class NavigationDestination {
        /**
         * Carries the tapped field, so the autocomplete screen receives its direction, its trip
         * type and the code it currently holds.
         */
        data class Autocomplete(val selected: DestinationField.Selection.Selected) : NavigationDestination()
        data class FlightDetails(val tripId: String) : NavigationDestination()
        object Filters : NavigationDestination()
    }

    sealed class Event : UiEvent {
        data class TripTypeChanged(val tripType: TripTypeChange) : Event()
        data class DepartureDateChanged(val date: LocalDate) : Event()
        data class ReturnDateChanged(val date: LocalDate) : Event()
        data class PassengersChanged(val passengers: SearchForm.Passengers) : Event()
        data class TripClassChanged(val tripClass: TripClass) : Event()
        /**
         * Asks the view model to validate the form; this event does not navigate by itself.
         */
        object SearchClicked : Event()
        /**
         * Acknowledges the navigation, which resets openOffersList so the offers list opens only
         * once per successful search.
         */
        object OffersListOpened : Event()
    }

    /**
     * form stays null until the first form arrives, and the screen draws no fields until then.
     */
    data class State(
        val form: SearchForm? = null,
        val error: SearchCriteria.ValidationError? = null,
        val openOffersList: Boolean = false,
    ) : UiState
}
