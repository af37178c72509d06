/*
 * Declares the travel restrictions screen contract: an event type with no subclasses and a single
 * Idle state.
 */
package com.lorrerio.v2.flights.travelrestrictions

import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState

object TravelRestrictionsContract {
    sealed class Event : UiEvent {
    }

    sealed class State: UiState {
        object Idle : State()
    }
}
