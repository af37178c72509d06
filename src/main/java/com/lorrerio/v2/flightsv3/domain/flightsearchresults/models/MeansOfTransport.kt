/*
 * Immutable value pairing a MeansOfTransportType with a list of names and an icon host string.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class MeansOfTransport(
    val type: MeansOfTransportType,
    val names: List<String>,
    val iconHost: String,
)
