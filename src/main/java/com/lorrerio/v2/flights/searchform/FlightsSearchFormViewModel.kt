package com.lorrerio.v2.flights.searchform

import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.Event
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.State
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.RoundForm
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Edits the flights_v2 search form and shows it as stored; a search validates the form and opens
 * the offers list only when the criteria are valid, else shows the form's own errors.
 */
class FlightsSearchFormViewModel(
    private val formApi: FlightSearchFormApi,
    viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
) : BaseViewModel<Event, State>(viewModelScope, viewModelLogger) {

    init {
        scope().launch {
            formApi.observeSearchForm().collect { result ->
                result.value?.let { form -> Reducer<State> { it.copy(form = form) }.apply() }
            }
        }
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        if (event == Event.OffersListOpened) return Reducer<State> { it.copy(openOffersList = false) }.apply()
        scope().launch {
            val round = state.value.form as? RoundForm
            when (event) {
                is Event.TripTypeChanged -> formApi.setTripType(event.tripType)
                // A round trip keeps its return date, moved to the departure day when it would come before it.
                is Event.DepartureDateChanged -> if (round != null) {
                    formApi.setDates(event.date, maxOf(event.date, round.returnDate?.date ?: event.date))
                } else formApi.setDepartureDate(event.date)
                is Event.ReturnDateChanged -> formApi.setDates(round?.trip?.dateCriteria?.date ?: event.date, event.date)
                is Event.PassengersChanged -> formApi.setPassengers(event.passengers)
                is Event.TripClassChanged -> formApi.setTripClass(event.tripClass)
                Event.SearchClicked -> formApi.validateSearchForm().value?.let { (_, error) ->
                    Reducer<State> { it.copy(error = error, openOffersList = error == null) }.apply()
                }
                Event.OffersListOpened -> Unit
            }
        }
    }
}
