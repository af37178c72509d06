package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.date.toLocalDate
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
 * Each segment becomes "from-city-to-city" using city codes, with the stopovers city as the
 * segment end.
 */
private fun MiddleStep.formatRoutes() =
    journey.map { section ->
        section.segments.map {
            "${it.segmentFrom.city.code}-${it.stopovers.city.code}"
        }
    }.formatNestedList()

/**
 * Counts a segment's transfers by the size of its transfer list.
 */
private fun MiddleStep.formatSegmentCounts(): String = journey.map {
    it.segments.map { segment ->
        segment.transfer.size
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
    destinationCode =  journey.first().segments.last().stopovers.airport.code,
    destinationName = journey.first().segments.last().stopovers.airport.name,
    displayedPrice = price.priceWithCurrency,
    basePrice = price.amountWithoutCurrency
)

/**
 * Fills the same fields from the same first-section values as toFlightsViewData.
 */
fun MiddleStep.toBookingFormOpenData() = BookingFormOpenData(
    departureCode = journey.first().segments.first().segmentFrom.airport.code,
    departureName = journey.first().segments.first().segmentFrom.airport.name,
    destinationCode =  journey.first().segments.last().stopovers.airport.code,
    destinationName = journey.first().segments.last().stopovers.airport.name,
    displayedPrice = price.priceWithCurrency,
    basePrice = price.amountWithoutCurrency
)

/**
 * duration spans the whole first section, while durationG covers only its first segment. Route,
 * carrier and segment strings cover every section.
 */
fun MiddleStep.toSelectedTripData() = SelectedTripData(
    departureCode = journey.first().segments.first().segmentFrom.airport.code,
    departureDate = journey.first().segments.first().segmentFrom.date.toLocalDate(),
    departureType = DestinationType.Airport,
    destinationCode = journey.first().segments.last().stopovers.airport.code,
    destinationDate = journey.first().segments.last().stopovers.date.toLocalDate(),
    destinationType = DestinationType.Airport,
    duration = journey.first().duration.formatDuration(),
    durationG = journey.first().segments.first().duration.toString(),
    carrierCodes = formatCarrierCodes(),
    routes = formatRoutes(),
    segments = formatSegmentCounts(),
    isRoundTrip = price.flightType == FlightType.RoundTrip,
    displayedPrice = price.priceWithCurrency,
    basePrice = price.amountWithoutCurrency
)
