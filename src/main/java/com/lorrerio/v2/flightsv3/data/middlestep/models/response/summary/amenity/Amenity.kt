/*
 * One amenity entry with its kind, its status and an icon URL string.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity

import kotlinx.serialization.Serializable

@Serializable
data class Amenity(
    val type: Type,
    val status: Status,
    val iconUrl: String
)
