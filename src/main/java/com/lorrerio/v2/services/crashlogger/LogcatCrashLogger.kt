package com.lorrerio.v2.services.crashlogger

import android.util.Log

/** The crash-report back-end is not part of this build: everything goes to logcat. */
class LogcatCrashLogger : CrashLogger {
    override fun log(message: String) {
        Log.i(TAG, message)
    }

    override fun logException(throwable: Throwable, printStackTrace: Boolean) {
        Log.w(TAG, throwable.toString(), throwable.takeIf { printStackTrace })
    }

    override fun recordNonFatal(throwable: Throwable, printStackTrace: Boolean) = logException(throwable, printStackTrace)

    override fun recordException(throwable: Throwable) = logException(throwable, true)

    override fun logEvent(event: Any) {
        Log.i(TAG, "event: $event")
    }

    private companion object {
        const val TAG = "CrashLogger"
    }
}
