/*
 * Serializable airline record with a required code; the name and logo URL may be null.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
data class Airline(
    val code: String,
    val name: String?,
    val logoUrl: String?
)
