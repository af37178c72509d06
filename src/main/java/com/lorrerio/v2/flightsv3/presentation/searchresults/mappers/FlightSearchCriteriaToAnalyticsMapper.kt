package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.date.toFormattedString
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers as DomainPassengers
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightBlock
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Leg
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.LegsGroup
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.formatDuration
import com.lorrerio.v2.services.analytic.flights.Passengers
import com.lorrerio.v2.services.analytic.flights.SearchFormConfirmedData
import com.lorrerio.v2.services.analytic.flights.ServiceClass
import com.lorrerio.v2.services.analytic.flights.TripType
import com.lorrerio.v2.services.tomCatalyst.model.event.flight.FlightsOffer
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Joins with "|", then drops only a leading "[" and a trailing "]" of the joined text, e.g. ["LO",
 * "FR"] gives "LO|FR". An empty list gives "".
 */
private fun List<*>.formatAsBracketedList(): String {
    return this.joinToString(separator = "|").removePrefix("[").removeSuffix("]")
}

/**
 * Time from this leg's arrival to the next leg's departure, with both local times read as UTC.
 * Null for the last leg or a leg not in the group. indexOf matches the first equal leg.
 */
private fun calculateLayoverDuration(group: LegsGroup, leg: Leg): Duration? =
    (group.legs.indexOf(leg).takeIf { it != -1 }?.let { group.legs.getOrNull(it + 1) })?.let { nextLeg ->
        nextLeg.flightFrom.time.toInstant(TimeZone.UTC) -
            leg.flightTo.time.toInstant(TimeZone.UTC)
    }

/**
 * The domain field youths maps to the analytics field youth.
 */
private fun DomainPassengers.toAnalyticsPassengers() =
    Passengers(
        adults = adults,
        youth = youths,
        children = children,
        infants = infants,
    )

/**
 * returnDate stays null when arrivalDate is null.
 */
fun FlightSearchCriteria.Validated.toSearchFormConfirmedData() = SearchFormConfirmedData(
    originCode = departureAirport.code,
    originCity = departureAirport.cityCode,
    originCountry = departureAirport.countryName,
    originName = departureAirport.cityName,
    takeoffDate = departureDate.toFormattedString(),
    destCode = arrivalAirport.code,
    destCity = arrivalAirport.cityCode,
    destCountry = arrivalAirport.countryName,
    destName = arrivalAirport.cityName,
    returnDate = arrivalDate?.toFormattedString(),
    passengers = passengers.toAnalyticsPassengers(),
    flightClass = flightClass.toServiceClass(),
    tripType = flightType.toTripType()
)

/**
 * An exhaustive when, so a new FlightClass value won't compile until it is mapped here.
 */
private fun FlightClass.toServiceClass() = when (this) {
    FlightClass.Economy -> ServiceClass.Eco
    FlightClass.EconomyPremium -> ServiceClass.EcoPremium
    FlightClass.Business -> ServiceClass.Business
    FlightClass.First -> ServiceClass.First
}

/**
 * An exhaustive when, so a new FlightType value won't compile until it is mapped here.
 */
private fun FlightType.toTripType() = when (this) {
    FlightType.RoundTrip -> TripType.RoundTrip
    FlightType.OneWay -> TripType.OneWay
}

/**
 * FlightsOffer takes positional arguments, so their order must match its constructor. Airlines,
 * durations and routes are de-duplicated within each group, not across groups. Layovers stay
 * nested per group because they use map, not flatMap. Times are departure HH:mm, e.g. "07:05".
 */
fun FlightBlock.toFlightsOffer() = FlightsOffer(
    this.legsGroups
        .flatMap { it.airlines.map { airline -> airline.code }.distinct() }
        .formatAsBracketedList(),
    this.legsGroups
        .flatMap { it.legs.map { leg ->
            leg.flightFrom.time.toJavaLocalDateTime()
                .toLocalTime()
                .format(DateTimeFormatter.ofPattern("HH:mm"))
        } }.formatAsBracketedList(),
    null,
    this.legsGroups
        .map { legsGroup -> legsGroup.legs.map { leg -> calculateLayoverDuration(legsGroup, leg)?.let { duration -> duration.formatDuration() } } }
        .formatAsBracketedList(),
    this.legsGroups
        .flatMap { it.legs.map { leg -> leg.durationInMinutes }.distinct() }
        .formatAsBracketedList(),
    this.nqs,
    null,
    this.providerCode.toString(),
    this.legsGroups
        .flatMap { legsGroup -> legsGroup.legs.map { leg -> "${leg.flightFrom.airportCode}-${leg.flightTo.airportCode}" }.distinct() }
        .formatAsBracketedList(),
    null,
    this.price.totalPrice,
    this.id.value,
    null,
)
