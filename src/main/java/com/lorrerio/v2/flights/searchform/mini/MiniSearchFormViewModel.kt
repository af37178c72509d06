/*
 * Subscribes once, at creation, to the validated search criteria. Each Valid result replaces the
 * whole state with one built by createReducer, and any other result leaves the state unchanged.
 * Before the first Valid result the state is Empty.
 */
package com.lorrerio.v2.flights.searchform.mini

import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.Event
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormContract.State
import com.lorrerio.v2.flights_v2.searchcriteria.SearchCriteriaApi
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the current valid search criteria; invalid or failed criteria leave the last shown. */
class MiniSearchFormViewModel(
    private val searchCriteriaApi: SearchCriteriaApi,
    viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
) : BaseViewModel<Event, State>(viewModelScope, viewModelLogger) {

    init {
        scope().launch {
            // Null values and values that are not ValidationResult.Valid are skipped, so the last
            // valid summary stays on screen.
            searchCriteriaApi.observeValidatedCriteria().collect { result ->
                (result.value as? ValidationResult.Valid)?.let { createReducer(it.value).apply() }
            }
        }
    }

    override fun createInitialState(): State = State.Empty

    /**
     * Event has no subclasses, so there is nothing to handle.
     */
    override fun handleEvent(event: Event) = Unit
}
