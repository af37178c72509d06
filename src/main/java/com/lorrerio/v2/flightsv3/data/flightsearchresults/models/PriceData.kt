/*
 * The price of one block: total amount, currency, optional installment and deferred-payment
 * details, trip type, passenger count, and per-passenger transaction fee.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FlightType

data class PriceData(
    val totalPrice: Double,
    val currencyCode: String,
    val installments: InstallmentsData?,
    val deferredPayment: DeferredPaymentData?,
    val flightType: FlightType,
    val paxCount: Int,
    val transactionFeePerPax: Double
)
