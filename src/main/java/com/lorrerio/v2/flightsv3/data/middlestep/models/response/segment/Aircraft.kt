/*
 * Serializable aircraft record: the name must be present, and the type may be null.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
data class Aircraft(
    val name: String,
    val type: AircraftType?
)
