package com.lorrerio.v2.flights.offerlist

import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.filtercriteria.FilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The offers of the current search, page by page as the repository serves them (cheapest first),
 * less those the filter criteria leave out: with airlines selected, only trips flown by them alone.
 */
class OfferListViewModel(
    private val offerApi: OfferApi,
    private val filterCriteriaApi: FilterCriteriaApi,
    viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
) : BaseViewModel<OfferListViewModel.Event, OfferListViewModel.State>(viewModelScope, viewModelLogger) {

    sealed class Event : UiEvent {
        object LoadMore : Event()
    }

    data class State(
        val status: Status = Status.Loading,
        private val allTrips: List<Trip> = emptyList(),
        val dictionary: Dictionary? = null,
        val selectedAirlines: Set<AirlineCode> = emptySet(),
        val isMoreAvailable: Boolean = false,
        val pageNumber: Int = 0,
    ) : UiState {
        val trips: List<Trip> = allTrips.filter { trip -> selectedAirlines.isEmpty() || trip.airlineCodes.all { it in selectedAirlines } }

        fun withPage(trips: List<Trip>, pageNumber: Int, isMoreAvailable: Boolean, dictionary: Dictionary) =
            copy(status = Status.Ready, allTrips = allTrips + trips, pageNumber = pageNumber, isMoreAvailable = isMoreAvailable, dictionary = dictionary)
    }

    enum class Status { Loading, Ready, InvalidCriteria, Failed }

    init {
        scope().launch {
            offerApi.getOfferResults().collect { result ->
                when (result.value) {
                    OfferResult.Preparing -> Reducer<State> { State(selectedAirlines = it.selectedAirlines) }.apply()
                    is OfferResult.Valid -> loadPage(1)
                    is OfferResult.Invalid -> Reducer<State> { it.copy(status = Status.InvalidCriteria) }.apply()
                    null -> Reducer<State> { it.copy(status = Status.Failed) }.apply()
                }
            }
        }
        scope().launch {
            filterCriteriaApi.getSummaries().collect { result ->
                result.value?.airlines?.airlineCodes?.group?.codes?.let { codes ->
                    Reducer<State> { it.copy(selectedAirlines = codes.filter { code -> code.selected }.map { code -> code.key }.toSet()) }.apply()
                }
            }
        }
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadMore -> scope().launch { loadPage(state.value.pageNumber + 1) }
        }
    }

    private suspend fun loadPage(pageNumber: Int) {
        val page = offerApi.getOfferPage(pageNumber, PAGE_SIZE).value
        val offer = offerApi.getOffers().firstOrNull()
        if (page == null) return Reducer<State> { it.copy(status = if (pageNumber == 1) Status.Failed else it.status, isMoreAvailable = false) }.apply()
        Reducer<State> {
            it.withPage(page.trips, pageNumber, (offer?.numberOfAllTrips ?: 0) > pageNumber * PAGE_SIZE, page.dictionary)
        }.apply()
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
