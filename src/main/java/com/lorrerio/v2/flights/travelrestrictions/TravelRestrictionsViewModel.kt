/*
 * Connects the travel restrictions screen to BaseViewModel, handing it the optional scope and the
 * logger. The state starts from the value passed in, which defaults to Idle.
 */
package com.lorrerio.v2.flights.travelrestrictions

import com.lorrerio.v2.flights.travelrestrictions.TravelRestrictionsContract.Event
import com.lorrerio.v2.flights.travelrestrictions.TravelRestrictionsContract.State
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class TravelRestrictionsViewModel(
    backgroundDispatcher: CoroutineDispatcher,
    private val viewModelLogger: ViewModelLogger,
    viewModelScope: CoroutineScope? = null,
    private val initialState: State = State.Idle,
) : BaseViewModel<Event, State>(viewModelScope, viewModelLogger) {

    /**
     * Returns the constructor's initialState rather than a fixed value, so a caller can start the
     * model from any State.
     */
    override fun createInitialState(): State = initialState

    override fun handleEvent(event: Event) {
    }
}
