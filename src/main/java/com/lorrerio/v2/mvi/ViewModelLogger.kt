package com.lorrerio.v2.mvi

<<<<<<< HEAD
=======
/** Logs what a view model receives, the states it gives out and its errors. */
>>>>>>> infra
interface ViewModelLogger {
    fun <Event> logIncomingEvent(tag: String, event: Event)
    fun <State> logOutgoingState(tag: String, state: State)
    fun logError(tag: String, error: Throwable)
    fun logException(tag: String, error: Throwable)
}
