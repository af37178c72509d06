/*
 * Serializable value carrying only an id string, which decoding requires.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Amenity(
    val id: String,
)
