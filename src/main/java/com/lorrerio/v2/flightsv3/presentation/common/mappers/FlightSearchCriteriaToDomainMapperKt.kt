/*
 * Builds an unvalidated domain search criteria from the presentation model, the reverse direction
 * of the domain-to-UI mappers. Each nested value has its own converter, and toUnvalidated combines
 * them. Validation is left to the domain side. The date handling is the one place where the
 * converted data differs from the source: the return date is kept only for round trips.
 */
package com.lorrerio.v2.flightsv3.presentation.common.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationAirport as DestinationAirportUIModel
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass as FlightClassUIModel
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria as FlightSearchCriteriaUIModel
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType as FlightTypeUIModel
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers as PassengersUIModel

import kotlinx.datetime.LocalDate

private fun DestinationAirportUIModel.toDomainDestinationAirport() =
    DestinationAirport(
        code = code,
        countryName = countryName,
        cityCode = cityCode,
        cityName = cityName
    )

/**
 * Only the counts are carried over. The UI constraints are dropped because the domain side applies
 * its own limits.
 */
fun PassengersUIModel.toDomainPassengers(): Passengers.Unvalidated = Passengers.Unvalidated(
    adults = adultsNumber,
    youths = youthsNumber,
    children = childrenNumber,
    infants = infantsNumber,
)

/**
 * Matched by constant name. valueOf throws if the domain enum lacks a constant with the UI name.
 */
private fun FlightClassUIModel.toDomainFlightClass() = FlightClass.valueOf(name)

fun FlightTypeUIModel.toDomainFlightType() = when (this) {
    FlightTypeUIModel.OneWay -> FlightType.OneWay
    FlightTypeUIModel.RoundTrip -> FlightType.RoundTrip
}

/**
 * For any type other than RoundTrip the date becomes null. A one-way search therefore never sends
 * a return date, even if the UI model still holds one.
 */
private fun LocalDate?.returnDateIfRoundTrip(type: FlightTypeUIModel) =
    if (type == FlightTypeUIModel.RoundTrip) this else null

/**
 * The arrival date passes through returnDateIfRoundTrip. For example, OneWay with an arrival date
 * set yields arrivalDate = null, while RoundTrip keeps the date.
 */
fun FlightSearchCriteriaUIModel.toUnvalidated(): FlightSearchCriteria.Unvalidated =
    FlightSearchCriteria.Unvalidated(
        departureAirport = departureAirport?.toDomainDestinationAirport(),
        arrivalAirport = arrivalAirport?.toDomainDestinationAirport(),
        departureDate = departureDate,
        arrivalDate = arrivalDate.returnDateIfRoundTrip(flightType),
        flightClass = flightClass.toDomainFlightClass(),
        passengers = passengers.toDomainPassengers(),
        flightType = flightType.toDomainFlightType()
    )
