/*
 * Groups aircraft and layout details, and either one may be null.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

data class FlightProperties(
    val aircraft: Aircraft?,
    val layout: Layout?
)
