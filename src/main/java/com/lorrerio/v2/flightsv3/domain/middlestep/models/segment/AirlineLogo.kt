/*
 * Keeps a logo location as separate host and path strings, not joined.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

data class AirlineLogo(
    val host: String,
    val path: String
)
