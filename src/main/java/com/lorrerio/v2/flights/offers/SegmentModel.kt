/*
 * Describes one flight leg: its end stations with their date-times, the carrier, class and
 * aircraft, plus optional stopovers, attributes, facilities and a transfer.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.offer.capabilities.Attribute
import com.lorrerio.v2.flights_v2.offer.capabilities.Facility
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.datetime.LocalDateTime

data class SegmentModel(
    val departureStation: StationModel,
    val departureDate: LocalDateTime,
    val arrivalStation: StationModel,
    val arrivalDate: LocalDateTime,
    val airlineCode: String,
    val airlineLogoUrl: String,
    val serviceClass: TripClass,
    val bookingClass: String,
    val flightTime: String?,
    val flightNumber: String,
    val providerCode: Int,
    val stopovers: List<StopoverModel>?,
    val attributes: List<Attribute>?,
    val facilities: List<Facility>?,
    val airplaneType: String,
    val isCharterWithoutDuration: Boolean,
    val transfer: TransferModel?
)
