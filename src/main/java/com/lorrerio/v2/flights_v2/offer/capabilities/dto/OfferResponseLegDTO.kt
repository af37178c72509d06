/*
 * Carries one leg of a flight offer as immutable data, nested leg to segments to stopovers: a leg
 * holds its segments in a list, and each segment holds its own stopovers. Durations and the seat
 * count are nullable. Every date is a LocalDateTime, which carries no time zone.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

import com.lorrerio.v2.flights_v2.offer.capabilities.Attribute
import com.lorrerio.v2.flights_v2.offer.capabilities.Facility
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

data class OfferResponseLegDTO(
	val flightId: String,
	val flightDuration: Duration?,
	val optionalReservation:Boolean,
	val seatsInfo:Int?,
	val segments:List<Segment>,
	val legLocator:String,
    val offerId: String
) {
	/**
	 * One flight within the leg. It has its own nullable duration, kept separate from the leg's
	 * flightDuration.
	 */
	data class Segment(
		val airplaneType: String,
		val arrivalAirportCode: String,
		val airlineCode: String,
		val airlineLogoUrl:String,
		val arrivalCityCode: String,
		val arrivalDate: LocalDateTime,
		val bookingClass: String,
		val departureAirportCode: String,
		val departureCityCode: String,
		val departureDate: LocalDateTime,
		val flightNumber: String,
		val flightDuration: Duration?,
		val stopovers: List<EtsStopover>,
		val serviceClass: TripClass,
		val flightOperatorCode:String,
		val mixedFlightId:Int,
		val providerCode:Int,
        val flightFacilities: List<Facility>,
        val flightAttributes: List<Attribute>,
	)

	/**
	 * A stop inside a segment, with its own arrival and departure times.
	 */
	data class EtsStopover(
		val arrivalDate: LocalDateTime,
		val departureDate: LocalDateTime,
		val airportCode: String,
		val cityCode: String,
		val countryCode:String
	)
}
