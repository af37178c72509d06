/*
 * Pairs an airline code and name with a logo that may be null.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

data class Airline(
    val code: String,
    val name: String,
    val logo: AirlineLogo?,
)
