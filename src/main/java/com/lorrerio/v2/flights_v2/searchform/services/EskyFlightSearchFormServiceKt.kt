@file:JvmName("EskyFlightSearchFormServiceKt")

package com.lorrerio.v2.flights_v2.searchform.services

import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.infrastructure.FlightSearchFormRepository
import com.lorrerio.v2.services.clock.KtxClockProvider

/**
 * Capitalised like a constructor. The multi-trip service gets the same repository, so both edit
 * one stored form, using default Multi constraints.
 */
@Suppress("FunctionName")
fun FlightSearchFormService(
    repository: FlightSearchFormRepository,
    clockProvider: KtxClockProvider
): FlightSearchFormApi = EskyFlightSearchFormService(
    repository = repository,
    multiTripService = EskyFlightSearchFormMultiTripService(repository = repository),
    clockProvider = clockProvider
)
