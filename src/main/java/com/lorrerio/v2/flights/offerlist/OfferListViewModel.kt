/*
 * Holds the trips of the current offer, filtered by the latest filter criteria and sorted by
 * price, and exposes them a page at a time. Two coroutines started in init feed it. One follows
 * offer results and either sets the status or loads trips. The other rebuilds the filter list and
 * reloads only when trips are already shown. The screen sends only LoadMore.
 */
package com.lorrerio.v2.flights.offerlist

import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.filtercriteria.FilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Filter
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stored trips of the current offer that the filter criteria keep, cheapest first, shown a
 * page at a time.
 */
class OfferListViewModel(
    private val offerApi: OfferApi,
    private val offerRepository: OfferRepository,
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
        val pageNumber: Int = 1,
    ) : UiState {
        /**
         * Paging is a view over allTrips. With PAGE_SIZE 10, 25 stored trips and pageNumber 2,
         * trips holds 20 and isMoreAvailable is true; at pageNumber 3, trips holds 25 and
         * isMoreAvailable turns false.
         */
        val trips: List<Trip> = allTrips.take(pageNumber * PAGE_SIZE)
        val isMoreAvailable: Boolean = allTrips.size > trips.size
    }

    enum class Status { Loading, Ready, InvalidCriteria, Failed }

    /** Every group of the latest filter criteria. */
    private var filters: List<Filter> = emptyList()

    init {
        scope().launch {
            offerApi.getOfferResults().collect { result ->
                when (result.value) {
                    // A search in preparation resets the whole state, including pageNumber, which
                    // goes back to 1.
                    OfferResult.Preparing -> Reducer<State> { State() }.apply()
                    is OfferResult.Valid -> loadTrips()
                    is OfferResult.Invalid -> Reducer<State> { it.copy(status = Status.InvalidCriteria) }.apply()
                    null -> Reducer<State> { it.copy(status = Status.Failed) }.apply()
                }
            }
        }
        scope().launch {
            filterCriteriaApi.getSummaries().collect { result ->
                result.value?.let { summary ->
                    filters = with(summary) {
                        listOfNotNull(airlines.noMultiLines?.group, airlines.airlineCodes.group, airports.nearby?.group,
                            airports.returnToSameAirport?.group, airports.airports.group, airports.stopoverAirports?.group)
                    }
                    // A filter change that arrives before any ready results only stores the list,
                    // and the next Valid offer result then loads with it.
                    if (state.value.status == Status.Ready) loadTrips()
                }
            }
        }
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        when (event) {
            // Only the page grows, and the stored trips stay. Because loadTrips keeps pageNumber,
            // a reload after a filter change shows up to the same number of trips as before.
            Event.LoadMore -> Reducer<State> { it.copy(pageNumber = it.pageNumber + 1) }.apply()
        }
    }

    private suspend fun loadTrips() {
        // A missing trips result marks the load as Failed and returns before the dictionary is
        // read. The dictionary itself may be null and is passed on as it is.
        val trips = offerRepository.getTrips(filters).value ?: return Reducer<State> { it.copy(status = Status.Failed) }.apply()
        val dictionary = offerApi.getDictionary().value
        Reducer<State> {
            // The sort key is the total price when present and the trip price otherwise. sortedBy
            // is stable, so trips with equal prices keep the repository's order.
            it.copy(status = Status.Ready, allTrips = trips.sortedBy { trip -> trip.priceDetails.totalPrice?.amount ?: trip.priceDetails.tripPrice.amount }.toList(), dictionary = dictionary)
        }.apply()
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
