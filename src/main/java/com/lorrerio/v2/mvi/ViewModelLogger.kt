/*
 * Logging hooks keyed by a view model's tag; BaseViewModel reports each published state through
 * logOutgoingState.
 */
package com.lorrerio.v2.mvi

interface ViewModelLogger {
    fun <Event> logIncomingEvent(tag: String, event: Event)
    fun <State> logOutgoingState(tag: String, state: State)
    fun logError(tag: String, error: Throwable)
    fun logException(tag: String, error: Throwable)
}
