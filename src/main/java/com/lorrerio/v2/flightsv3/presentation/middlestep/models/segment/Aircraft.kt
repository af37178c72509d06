/*
 * Immutable presentation holder for an aircraft name; its type may be null.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType

data class Aircraft(
    val name: String,
    val type: AircraftType?
)
