package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.services.analytic.flights.BookingFormOpenData
import com.lorrerio.v2.services.analytic.flights.DestinationType
import com.lorrerio.v2.services.analytic.flights.FlightsViewData
import com.lorrerio.v2.services.analytic.flights.SelectedTripData

/**
 * Each inner list holds the airline codes of one journey section's segments, in segment order.
 */
private fun MiddleStep.formatCarrierCodes(): String =
    journey.map { section ->
        section.segments.map { it.airline.code }
    }.formatNestedList()

/**
 * Each segment becomes "from-city-to-city" using city codes.
 */
private fun MiddleStep.formatRoutes() =
    journey.map { section ->
        section.segments.map {
            "${it.segmentFrom.city.code}-${it.segmentTo.city.code}"
        }
    }.formatNestedList()

/**
 * Counts a segment's transfers: one when it has a transfer, else none.
 */
private fun MiddleStep.formatSegmentCounts(): String = journey.map {
    it.segments.map { segment ->
        listOfNotNull(segment.transfer).size
    }
}.formatNestedList()

// Joins the inner lists with "|" and strips the outer brackets of the first and last one.
private fun List<List<Any>>.formatNestedList() =
    joinToString("|").removePrefix("[").removeSuffix("]")

/**
 * Reads only the first journey section, with its first segment's origin and last segment's end.
 * Throws if journey or that section's segments are empty.
 */
fun MiddleStep.toFlightsViewData() = FlightsViewData(
    departureCode = journey.first().segments.first().segmentFrom.airport.code,
    departureName = journey.first().segments.first().segmentFrom.airport.name,
    destinationCode =  journey.first().segments.last().segmentTo.airport.code,
    destinationName = journey.first().segments.last().segmentTo.airport.name,
    displayedPrice = "${price.amount} ${price.currencyCode}",
    basePrice = price.amount.toString()
)

/**
 * Fills the same fields from the same first-section values as toFlightsViewData.
 */
fun MiddleStep.toBookingFormOpenData() = BookingFormOpenData(
    departureCode = journey.first().segments.first().segmentFrom.airport.code,
    departureName = journey.first().segments.first().segmentFrom.airport.name,
    destinationCode =  journey.first().segments.last().segmentTo.airport.code,
    destinationName = journey.first().segments.last().segmentTo.airport.name,
    displayedPrice = "${price.amount} ${price.currencyCode}",
    basePrice = price.amount.toString()
)

/**
 * duration spans the whole first section, while durationG covers only its first segment. Route,
 * carrier and segment strings cover every section.
 */
fun MiddleStep.toSelectedTripData() = SelectedTripData(
    departureCode = journey.first().segments.first().segmentFrom.airport.code,
    departureDate = journey.first().segments.first().segmentFrom.dateTime.date,
    departureType = DestinationType.Airport,
    destinationCode = journey.first().segments.last().segmentTo.airport.code,
    destinationDate = journey.first().segments.last().segmentTo.dateTime.date,
    destinationType = DestinationType.Airport,
    duration = journey.first().duration.formatDuration(),
    durationG = journey.first().segments.first().duration.toString(),
    carrierCodes = formatCarrierCodes(),
    routes = formatRoutes(),
    segments = formatSegmentCounts(),
    isRoundTrip = price.flightType == FlightType.RoundTrip,
    displayedPrice = "${price.amount} ${price.currencyCode}",
    basePrice = price.amount.toString()
)
