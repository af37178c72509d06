/*
 * Groups aircraft and layout details; either may be null, so readers must handle both cases.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

data class FlightProperties(
    val aircraft: Aircraft?,
    val layout: Layout?
)
