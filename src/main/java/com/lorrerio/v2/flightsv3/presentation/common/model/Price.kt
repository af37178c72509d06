/*
 * Display-ready price data: preformatted amount and currency text, currency placement, optional
 * installment and deferred-payment details, flight type, passenger count and per-passenger
 * transaction fee.
 */
package com.lorrerio.v2.flightsv3.presentation.common.model

import com.lorrerio.v2.flightsv3.domain.models.FlightType

data class Price(
    val priceWithCurrency: String,
    val amountWithoutCurrency: String,
    val currency: String,
    val isCurrencyInFrontOfAmount: Boolean = false,
    val installments: Installments? = null,
    val deferredPayment: DeferredPayment? = null,
    val flightType: FlightType,
    val paxCount: Int,
    val transactionFeePerPax: String
)
