package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

/** Pay later: the number of days the payment can wait. */
@Serializable
data class DeferredPayment(
    val value: Int
)
