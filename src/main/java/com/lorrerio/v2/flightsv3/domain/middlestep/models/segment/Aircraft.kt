/*
 * Holds an aircraft name and an AircraftType that may be null.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

import com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType

data class Aircraft(
    val name: String,
    val type: AircraftType?
)
