/*
 * Transfer details: the time allowed, as text, and whether the station or the transport type must
 * change.
 */
package com.lorrerio.v2.flights.offers

data class TransferModel(
    val timeForTransfer: String,
    val requireStationChange: Boolean,
    val requireTransportTypeChange: Boolean
)
