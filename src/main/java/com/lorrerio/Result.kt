package com.lorrerio

/** The outcome of a domain call: a value or the error that stopped it. */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val error: Throwable) : Result<Nothing>()
}
