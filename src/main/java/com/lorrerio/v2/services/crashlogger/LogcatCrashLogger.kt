/*
 * Writes every crash-logger call to logcat under one tag: messages and plain throwables at info,
 * non-fatals and events at warning, and recorded exceptions at error. logException only forwards
 * to recordNonFatal, so the two give the same output.
 */
package com.lorrerio.v2.services.crashlogger

import android.util.Log

/** The app's crash logger: no crash-report service is served, so everything goes to logcat. */
class LogcatCrashLogger : CrashLogger {

    override fun log(message: String) {
        Log.i(TAG, message)
    }

    override fun log(throwable: Throwable) {
        Log.i(TAG, throwable.toString())
    }

    override fun logException(throwable: Throwable, printStackTrace: Boolean) {
        recordNonFatal(throwable, printStackTrace)
    }

    override fun recordNonFatal(throwable: Throwable, printStackTrace: Boolean) {
        // Without the stack trace only the throwable's toString, its class and message, is
        // written.
        if (printStackTrace) Log.w(TAG, "Non-fatal", throwable) else Log.w(TAG, "Non-fatal: $throwable")
    }

    override fun recordException(throwable: Throwable) {
        Log.e(TAG, "Exception", throwable)
    }

    override fun logEvent(event: Any) {
        Log.w(TAG, "Event: $event")
    }

    private companion object {
        const val TAG = "CrashLogger"
    }
}
