/*
 * Serializable trip price with amount, currency code, per-passenger transaction fee, trip type and
 * passenger count.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Double,
    val currencyCode: String,
    val transactionFeePerPax: Double,
    val tripType: String,
    val paxCount: Int
)
