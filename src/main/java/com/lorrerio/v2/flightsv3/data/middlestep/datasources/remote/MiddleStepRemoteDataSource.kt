/*
 * Fetches one middle step of a flight search over HTTPS as an Arrow Either. The request takes its
 * session header from the session provider and its host from the host resolver; non-fatal failures
 * are logged and turned into typed errors.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.datasources.remote

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.MiddleStep
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.MiddleStepError
import com.lorrerio.v2.flightsv3.data.network.session.FlightSearchSessionProvider
import com.lorrerio.v2.services.crashlogger.CrashLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.URLProtocol
import io.ktor.http.path
import java.io.IOException

class MiddleStepRemoteDataSource(
    private val httpClient: HttpClient,
    private val sessionProvider: FlightSearchSessionProvider,
    private val hostResolver: HostResolver,
    private val crashLogger: CrashLogger
) {
    /**
     * Inside the either builder, a decoded body becomes Right and each raise in the catch branch
     * becomes Left.
     */
    suspend fun getMiddleStep(searchId: String, stepId: String): Either<MiddleStepError, MiddleStep> = either {
        try {
            httpClient.get {
                headers { append("esky-sessionId", sessionProvider.getSessionId()) }
                url {
                    host = hostResolver.buildHost()
                    protocol = URLProtocol.HTTPS
                    // For searchId "abc" and stepId "7", the path is
                    // /gateway/v1/flights/abc/middlestep/7.
                    path("gateway", "v1", "flights", searchId, "middlestep", stepId)
                }
            }.body<MiddleStep>()
        } catch (e: Throwable) {
            // Fatal throwables, including coroutine cancellation, are rethrown here, so only
            // non-fatal ones are logged and mapped.
            val throwable = e.nonFatalOrThrow()
            crashLogger.logException(throwable)
            // IOException maps to ConnectionError; any other failure maps to NoDataError.
            when (throwable) {
                is IOException -> raise(MiddleStepError.ConnectionError)
                else -> raise(MiddleStepError.NoDataError)
            }
        }
    }
}
