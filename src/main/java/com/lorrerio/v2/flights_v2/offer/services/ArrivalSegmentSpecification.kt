/*
 * Holds a segment's arrival date-time, station code and station type as a SegmentSpecification
 * subtype that is compared by value.
 */
package com.lorrerio.v2.flights_v2.offer.services

import com.lorrerio.v2.flights_v2.offer.capabilities.StationType
import kotlinx.datetime.LocalDateTime

internal data class ArrivalSegmentSpecification(
    val dateTime: LocalDateTime,
    val stationCode: String,
    val stationType: StationType
) : SegmentSpecification()
