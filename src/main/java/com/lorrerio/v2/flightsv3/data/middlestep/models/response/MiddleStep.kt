/*
 * Describes the middle-step response decoded with kotlinx.serialization, grouping journeys, price
 * and an optional summary.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.Summary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MiddleStep(
    @SerialName("journey") val journeyList: List<Journey>,
    val summary: Summary? = null,
    val price: Price,
    val hasFareFamilies: Boolean
)
