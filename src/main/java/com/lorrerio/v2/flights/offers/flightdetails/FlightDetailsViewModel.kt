/*
 * Loads one flight and the airline dictionary once, when the view model is created, and publishes
 * both in a single state change. It handles no events, so after that load the state never changes
 * again.
 */
package com.lorrerio.v2.flights.offers.flightdetails

import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One flight of the current offer, by the id the offers list gave. */
class FlightDetailsViewModel(
    private val tripId: String?,
    private val offerApi: OfferApi,
    viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
) : BaseViewModel<FlightDetailsViewModel.Event, FlightDetailsViewModel.State>(viewModelScope, viewModelLogger) {

    sealed class Event : UiEvent

    data class State(val flight: Flight? = null, val dictionary: Dictionary? = null, val notFound: Boolean = false) : UiState

    init {
        scope().launch {
            // A null tripId skips the request entirely, so flight stays null and notFound becomes
            // true.
            val flight = tripId?.let { offerApi.getFlight(it).value }
            val dictionary = offerApi.getDictionary().value
            // Both requests finish before this single reduction, so the screen never sees a flight
            // without the dictionary having been requested. notFound depends only on the flight; a
            // missing dictionary does not set it.
            Reducer<State> { State(flight, dictionary, notFound = flight == null) }.apply()
        }
    }

    override fun createInitialState(): State = State()

    /**
     * Event has no subclasses, so there is nothing to handle.
     */
    override fun handleEvent(event: Event) = Unit
}
