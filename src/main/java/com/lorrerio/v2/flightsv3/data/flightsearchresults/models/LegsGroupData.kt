/*
 * The legs of one group, with their airlines, transfer count and means of transport.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class LegsGroupData (
    val legs: List<LegData>,
    val airlines: List<AirlineData>,
    val transferCount: Int,
    val meansOfTransportList: List<MeansOfTransportData>
)
