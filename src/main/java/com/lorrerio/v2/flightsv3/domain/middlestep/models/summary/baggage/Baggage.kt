/*
 * Holds baggage type, status, a nullable kilogram weight and two URL strings.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage

data class Baggage(
    val type: Type,
    val status: Status,
    val weightKg: Int?,
    val iconUrl: String,
    val hostUrl: String
)
