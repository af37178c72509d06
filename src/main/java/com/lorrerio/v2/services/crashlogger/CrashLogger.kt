package com.lorrerio.v2.services.crashlogger

/** Where the app reports what went wrong: breadcrumbs, caught exceptions and error events. */
interface CrashLogger {
    fun log(message: String)
    fun log(throwable: Throwable)
    fun logException(throwable: Throwable, printStackTrace: Boolean = false)
    fun recordNonFatal(throwable: Throwable, printStackTrace: Boolean)
    fun recordException(throwable: Throwable)
    fun logEvent(event: Any)
}
