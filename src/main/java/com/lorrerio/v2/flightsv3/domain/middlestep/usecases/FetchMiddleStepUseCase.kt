package com.lorrerio.v2.flightsv3.domain.middlestep.usecases

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError
import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.MiddleStepRepository
import com.lorrerio.v2.flightsv3.domain.models.FlightBlockID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchMiddleStepUseCase(
    private val repository: MiddleStepRepository,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    /**
     * Moves the repository call onto the injected dispatcher so callers need not switch threads;
     * the middle step is the flight block's.
     */
    suspend fun execute(flightBlockID: FlightBlockID): Either<MiddleStepError, MiddleStep> = withContext(backgroundDispatcher) {
        repository.fetchMiddleStep(flightBlockID.value)
    }
}
