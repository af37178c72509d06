/*
 * Holds the latest filter criteria summary streamed from FilterCriteriaApi and turns screen events
 * into API calls. The state changes only when a new summary arrives, so every change round-trips
 * through the API. Airline toggles are resolved against the current state into a full selected
 * set.
 */
package com.lorrerio.v2.flights.offers.filters

import com.lorrerio.v2.flights_v2.offer.filtercriteria.FilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaChange
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The filter criteria of the current offer. An airline is shown while no airline is selected or
 * it is one of those selected; hiding one selects all the others shown, showing one adds it. Every
 * other criterion changes as the screen sends it.
 */
class FlightsOffersFiltersViewModel(
    private val filterCriteriaApi: FilterCriteriaApi,
    viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
) : BaseViewModel<FlightsOffersFiltersViewModel.Event, FlightsOffersFiltersViewModel.State>(viewModelScope, viewModelLogger) {

    /**
     * Events are handled asynchronously in the view model's scope, in launch order.
     */
    sealed class Event : UiEvent {
        data class AirlineToggled(val code: AirlineCode) : Event()
        data class Changed(val change: FilterCriteriaChange) : Event()
        object Reset : Event()
    }

    /**
     * summary is null until the first non-null result arrives.
     */
    data class State(val summary: FilterCriteriaSummary? = null) : UiState {
        private val codes get() = summary?.airlines?.airlineCodes?.group
        val airlines: List<Pair<AirlineCode, String>> get() = codes?.codes.orEmpty().map { it.key to it.name }
        /**
         * Shown when there is no airline group (no summary yet), when nothing is selected, or when
         * the code is among the selected.
         */
        fun isShown(code: AirlineCode): Boolean = codes?.let { it.noneSelected() || it.isSelected(code) } ?: true
    }

    init {
        // Collects for the life of the scope. A result with a null value is ignored, so the last
        // summary stays shown.
        scope().launch {
            filterCriteriaApi.getSummaries().collect { result ->
                result.value?.let { summary -> Reducer<State> { State(summary) }.apply() }
            }
        }
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        scope().launch {
            when (event) {
                is Event.AirlineToggled -> with(state.value) {
                    // This takes every shown airline, then removes or adds the toggled code. For
                    // example, with AA, DA and UA and none selected, toggling DA sends {AA, UA};
                    // toggling DA again sends {AA, UA, DA}.
                    val shown = airlines.map { it.first }.filter { isShown(it) }.toSet()
                    val selected = if (event.code in shown) shown - event.code else shown + event.code
                    filterCriteriaApi.updateFilterCriteria(FilterCriteriaChange.AirlineCodes(selected))
                }
                is Event.Changed -> filterCriteriaApi.updateFilterCriteria(event.change)
                // Clearing all criteria is left to the API. The new summary then arrives through
                // the collector started in init.
                Event.Reset -> filterCriteriaApi.resetFilters()
            }
        }
    }
}
