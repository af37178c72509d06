/*
 * Transfer time as free text, plus whether the station or transport type changes.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

data class Transfer internal constructor(
    val timeForTransfer: String,
    val requireStationChange: Boolean,
    val requireTransportTypeChange: Boolean,
) { }
