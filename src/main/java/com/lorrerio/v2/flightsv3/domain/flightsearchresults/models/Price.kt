/*
 * Immutable price for a search result: a total in a currency code, optional installments and
 * deferred payment (null when absent), the flight type, passenger count and a per-passenger
 * transaction fee.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FlightType

data class Price(
    val totalPrice: Double,
    val currencyCode: String,
    val installments: Installments?,
    val deferredPayment: DeferredPayment?,
    val flightType: FlightType,
    val paxCount: Int,
    val transactionFeePerPax: Double
)
