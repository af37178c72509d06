/*
 * Fetches one middle step for the current search from a remote source and turns either outcome
 * into domain types. The search id is read from the local query-id source on every call, while the
 * host is resolved once when the repository is built. Successful responses are mapped using that
 * host and the crash logger, and failures are mapped to MiddleStepError, so callers only ever see
 * domain values.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.repositories

import arrow.core.Either
import arrow.core.raise.either
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.QueryIDLocalDataSource
import com.lorrerio.v2.flightsv3.data.middlestep.datasources.remote.MiddleStepRemoteDataSource
import com.lorrerio.v2.flightsv3.data.middlestep.mappers.mapMiddleStep
import com.lorrerio.v2.flightsv3.data.middlestep.mappers.toDomainError
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError
import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.MiddleStepRepository
import com.lorrerio.v2.services.crashlogger.CrashLogger

internal class RemoteMiddleStepRepository(
    private val queryIdLocalDataSource: QueryIDLocalDataSource,
    private val middleStepRemoteDataSource: MiddleStepRemoteDataSource,
    hostResolver: HostResolver,
    private val logger: CrashLogger,
) : MiddleStepRepository {
    /**
     * Resolved once at construction, and every later fetch reuses this value.
     */
    private val host = hostResolver.getPmsHost()

    override suspend fun fetchMiddleStep(id: String): Either<MiddleStepError, MiddleStep> =
        either {
            // The query id is read at call time, so each fetch uses whatever search id the local
            // source holds at that moment.
            middleStepRemoteDataSource
                .getMiddleStep(
                    searchId = queryIdLocalDataSource.queryId,
                    stepId = id,
                )
                .map { it.mapMiddleStep(host, logger) }
                .mapLeft { it.toDomainError() }
                .bind()
        }
}
