/*
 * Implements ViewModelLogger by writing events and states to Logcat at debug level and passing
 * events, errors and exceptions on to the CrashLogger. Outgoing states reach only Logcat, and the
 * tag is not used for errors or exceptions.
 */
package com.lorrerio.v2.infrastructure.android

import android.util.Log
import com.lorrerio.v2.mvi.ViewModelLogger
import com.lorrerio.v2.services.crashlogger.CrashLogger

class ViewModelCrashLogger(private val crashLogger: CrashLogger) : ViewModelLogger {

    override fun <Event> logIncomingEvent(tag: String, event: Event) {
        val message = "Incoming event: $event"
        Log.d(tag, message)
        crashLogger.log(message)
    }

    override fun <State> logOutgoingState(tag: String, state: State) {
        Log.d(tag, "Outgoing state: $state")
    }

    override fun logError(tag: String, error: Throwable) {
        crashLogger.recordNonFatal(error, printStackTrace = true)
    }

    override fun logException(tag: String, error: Throwable) {
        crashLogger.recordException(error)
    }
}
