/*
 * Immutable grouping of legs together with their airlines, transfer count and means of transport.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class LegsGroup(
    val legs: List<Leg>,
    val airlines: List<Airline>,
    val transferCount: Int,
    val meansOfTransport: List<MeansOfTransport>
)
