/*
 * Holds an amenity's type, status and two URL strings, compared by value.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity

data class Amenity(
    val type: Type,
    val status: Status,
    val iconUrl: String,
    val hostUrl: String
)
