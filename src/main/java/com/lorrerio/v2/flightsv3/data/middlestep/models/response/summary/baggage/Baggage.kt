/*
 * One baggage allowance in a flight summary response; its weightKg field reads the JSON key
 * "weight" and may be null.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Baggage(
    val type: Type,
    val status: Status,
    @SerialName("weight") val weightKg: Int?,
    val iconUrl: String
)
