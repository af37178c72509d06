package com.lorrerio.v2.infrastructure.clients

/** The outcome of an HTTP call: a body, no body, or why it failed. */
sealed class Response<out T> {
    sealed class Success<out T> : Response<T>() {
        class Empty<out T> : Success<T>()
        class WithBody<out T>(val body: T) : Success<T>()
    }

    sealed class Failure : Response<Nothing>() {
        abstract val cause: Throwable

        class HttpError(val statusCode: Int) : Failure() {
            override val cause: Throwable get() = IllegalStateException("HTTP status $statusCode")
        }

        class ConnectionError(val message: String?, override val cause: Throwable) : Failure()

        class Other(override val cause: Throwable) : Failure()

        companion object {
            fun fromStatusCode(statusCode: Int): Failure = HttpError(statusCode)
        }
    }
}

/** The body of a successful call; a failure or an empty answer throws. */
fun <T> Response<T>.bodyOrThrow(): T = when (this) {
    is Response.Success.WithBody -> body
    is Response.Success.Empty -> throw NoSuchElementException("Response has no body")
    is Response.Failure -> throw cause
}
