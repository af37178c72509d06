/*
 * Converts an offer's domain trip into the display models the offer card renders, walking through
 * the trip, its segments, flights, flight segments and stations. Most fields are copied
 * one-to-one, but returnsToExpectedAirport becomes arrivesToExpectedAirport and isPricePerPax
 * becomes isPricePerPerson. A segment has notes when either end differs from the expected airport,
 * so departing as expected but returning elsewhere still sets areNotesAvailable. A segment counts
 * as having multiple flights above one flight, which turns on flight selection in the card. The
 * trip specification lists at most two markers, shield before multiline, and the dictionary is
 * only handed to every flight model.
 */
package com.lorrerio.v2.flights.offerlist

import com.lorrerio.v2.flights.offers.FlightModel
import com.lorrerio.v2.flights.offers.PriceDetailsModel
import com.lorrerio.v2.flights.offers.SegmentModel
import com.lorrerio.v2.flights.offers.StationModel
import com.lorrerio.v2.flights.offers.StopoverModel
import com.lorrerio.v2.flights.offers.TransferModel
import com.lorrerio.v2.flights.offers.TripModel
import com.lorrerio.v2.flights.offers.TripSegmentModel
import com.lorrerio.v2.flights.offers.TripSpecificationModel
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.Segment
import com.lorrerio.v2.flights_v2.offer.capabilities.Station
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import kotlin.time.Duration

/** An offer's trip as the offer card `Trip` shows it. */
fun Trip.toTripModel(dictionary: Dictionary?): TripModel = TripModel(
    id = id,
    priceDetails = with(priceDetails) {
        PriceDetailsModel(
            tripPrice = tripPrice,
            transactionFee = transactionFee,
            totalTransactionFee = totalTransactionFee,
            totalBaseFare = totalBaseFare,
            totalPrice = totalPrice,
            isPricePerPerson = isPricePerPax,
            isTotalPrice = isTotalPrice,
            shouldPresentTransactionFee = shouldPresentTransactionFee,
            shouldPresentPriceDetails = shouldPresentPriceDetails,
        )
    },
    numberOfSeats = numberOfSeats,
    segments = tripSegments.map { segment ->
        TripSegmentModel(
            departureCode = segment.departureCode,
            arrivalCode = segment.arrivalCode,
            departureDate = segment.departureDate,
            numberOfChanges = segment.numberOfChanges,
            departuresFromExpectedAirport = segment.departuresFromExpectedAirport,
            arrivesToExpectedAirport = segment.returnsToExpectedAirport,
            areNotesAvailable = !segment.departuresFromExpectedAirport || !segment.returnsToExpectedAirport,
            tripClass = segment.tripClass,
            hasMultipleFlights = segment.flights.size > 1,
            flights = segment.flights.map { it.toFlightModel(dictionary) },
            airlineCodes = segment.airlineCodes,
            airlineLogoUrl = segment.airlineLogoUrls,
        )
    },
    tripSpecification = listOfNotNull(
        TripSpecificationModel.EskyShieldAvailable.takeIf { tripSpecification.isEskyShieldAvailable },
        TripSpecificationModel.Multiline.takeIf { tripSpecification.isMultiline },
    ),
)

/**
 * isNextDayArrival compares calendar dates only. A 23:30 departure landing at 00:40 counts as
 * next-day, while a 20-hour flight that starts and ends on one date does not. Hours in the
 * duration text are not folded into days, so 1500 minutes read 25h 0min.
 */
private fun Flight.toFlightModel(dictionary: Dictionary?) = FlightModel(
    id = id,
    departureTime = departureTime,
    dictionary = dictionary,
    arrivalTime = arrivalTime,
    flightDuration = flightDuration?.text(),
    airlineCodes = airlineCodes,
    attributes = attributes,
    facilities = facilities,
    numberOfChanges = numberOfChanges,
    legLocator = legLocator,
    bookingToken = bookingToken,
    departuresFromExpectedAirport = departuresFromExpectedAirport,
    arrivesToExpectedAirport = arrivesToExpectedAirport,
    isCharterWithoutDuration = isCharterWithoutDuration,
    segments = segments.map { it.toSegmentModel() },
    isNextDayArrival = arrivalTime.date > departureTime.date,
)

/**
 * Stopovers and transfer stay null when absent. Each stopover and the transfer are rebuilt from
 * their own fields.
 */
private fun Segment.toSegmentModel() = SegmentModel(
    departureStation = departureStation.toStationModel(),
    departureDate = departureDate,
    arrivalStation = arrivalStation.toStationModel(),
    arrivalDate = arrivalDate,
    airlineCode = airlineCode,
    airlineLogoUrl = airlineLogoUrl,
    serviceClass = serviceClass,
    bookingClass = bookingClass,
    flightTime = flightTime?.text(),
    flightNumber = flightNumber,
    providerCode = providerCode,
    stopovers = stopovers?.map { StopoverModel(it.departureDate, it.arrivalDate, it.station.toStationModel()) },
    attributes = attributes,
    facilities = facilities,
    airplaneType = airplaneType,
    isCharterWithoutDuration = isCharterWithoutDuration,
    transfer = transfer?.let { TransferModel(it.timeForTransfer, it.requireStationChange, it.requireTransportTypeChange) },
)

/**
 * The arguments are positional, so their order must follow StationModel's parameters. Several are
 * strings, so a swapped order would still compile.
 */
private fun Station.toStationModel() = StationModel(code, name, stationType, cityCode, cityName, countryName, countryCode, isAirport)

/** 125 minutes read "2h 5min". */
internal fun Duration.text(): String = "${inWholeHours}h ${inWholeMinutes % 60}min"
