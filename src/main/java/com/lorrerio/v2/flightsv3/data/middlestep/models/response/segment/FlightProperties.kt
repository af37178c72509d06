/*
 * Holds a flight segment's decoded aircraft and layout details; both fields are nullable.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
data class FlightProperties(
    val aircraft: Aircraft?,
    val layout: Layout?,
)
