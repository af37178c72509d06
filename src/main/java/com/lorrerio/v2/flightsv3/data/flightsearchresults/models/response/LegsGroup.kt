/*
 * Groups legs with their airline codes, transfer count and means of transport. Every key is
 * required when decoding.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class LegsGroup(
    val legs: List<Leg>,
    val airlineCodes: List<String>,
    val transferCount: Int,
    val meansOfTransport: List<MeansOfTransport>
)
