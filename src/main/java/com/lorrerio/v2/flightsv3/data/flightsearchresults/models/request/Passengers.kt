/*
 * Passenger counts per age group for a search request, serialized under their own property names.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request

import kotlinx.serialization.Serializable

@Serializable
data class Passengers(
    val adults: Int,
    val youths: Int,
    val children: Int,
    val infants: Int
)
