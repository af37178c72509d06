/*
 * Price data decoded with kotlinx.serialization: amount, tripType, paxCount and
 * transactionFeePerPax must be present, and the two payment options may be missing.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Double,
    val installments: Installments? = null,
    @SerialName("postponePayment") val deferredPayment: DeferredPayment? = null,
    val tripType: String,
    val paxCount: Int,
    val transactionFeePerPax: Double
)
