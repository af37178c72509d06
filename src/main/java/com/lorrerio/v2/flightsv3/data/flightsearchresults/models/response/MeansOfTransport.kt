/*
 * Pairs a transport type string with its codes, and both keys are required.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class MeansOfTransport(
    val type: String,
    val codes: List<String>
)
