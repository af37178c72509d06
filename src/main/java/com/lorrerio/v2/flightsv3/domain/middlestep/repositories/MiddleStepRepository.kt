package com.lorrerio.v2.flightsv3.domain.middlestep.repositories

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError

interface MiddleStepRepository {

    /**
     * The Left side may be any MiddleStepError subtype.
     */
    suspend fun fetchMiddleStep(id: String): Either<MiddleStepError, MiddleStep>
}
