/*
 * Factory for a Compose mutable Boolean state starting at false; each invocation yields a separate
 * state.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TripInitialState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
