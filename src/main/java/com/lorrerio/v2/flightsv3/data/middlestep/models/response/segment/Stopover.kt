/*
 * Serializable stopover within a flight segment: its airport and its length in minutes, read from
 * the JSON key duration, which may be null.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import com.lorrerio.v2.flightsv3.data.middlestep.models.CodeName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stopover(
    @SerialName(value = "duration")
    val durationMinutes: Int?,
    val airport: CodeName
)
