/*
 * Wraps a city as a code and name; Journey uses it for both endpoints.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

import com.lorrerio.v2.flightsv3.data.middlestep.models.CodeName
import kotlinx.serialization.Serializable

@Serializable
data class JourneyFromResponse(
    val city: CodeName
)
