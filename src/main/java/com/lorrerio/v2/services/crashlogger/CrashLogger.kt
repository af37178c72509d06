package com.lorrerio.v2.services.crashlogger

/** Records errors the app caught. */
interface CrashLogger {
    fun logException(throwable: Throwable)
}
