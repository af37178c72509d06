package com.lorrerio.v2.services.crashlogger

/** The crash-report log: breadcrumbs, handled exceptions and events. */
interface CrashLogger {
    fun log(message: String)
    fun logException(throwable: Throwable, printStackTrace: Boolean = false)
    fun recordNonFatal(throwable: Throwable, printStackTrace: Boolean)
    fun recordException(throwable: Throwable)
    fun logEvent(event: Any)
}
