package com.lorrerio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Outcome of an operation that can fail: the value, or the error that stopped it. */
sealed class Result<out T> {
    data class Success<out T>(override val value: T) : Result<T>()
    data class Error(val error: Throwable) : Result<Nothing>() {
        override val value: Nothing? get() = null
    }

    /** The value of a Success, null for an Error. */
    abstract val value: T?

    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Error -> throw error
    }
}

/** An exception thrown upstream reaches the collector as one Result.Error instead. */
fun <T> Flow<Result<T>>.catchErrors(): Flow<Result<T>> = catch { emit(Result.Error(it)) }

/** The flow as a stream of Results: a failure upstream becomes a Result.Error. */
fun <T> Flow<Result<T>>.asResultFlow(): Flow<Result<T>> = catchErrors()
