/*
 * Holds an amount and currency code, a per-passenger transaction fee, the flight type and the
 * passenger count.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

import com.lorrerio.v2.flightsv3.domain.models.FlightType

data class Price(
    val amount: Double,
    val currencyCode: String,
    val transactionFeePerPax: Double,
    val flightType: FlightType,
    val paxCount: Int
)
