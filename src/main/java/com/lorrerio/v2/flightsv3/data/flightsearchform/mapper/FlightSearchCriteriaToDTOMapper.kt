package com.lorrerio.v2.flightsv3.data.flightsearchform.mapper

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO.DestinationAirportDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO.FlightClassDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO.FlightTypeDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO.PassengersDTO
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDate

/**
 * Protobuf setters reject null strings, so optional details are stored as empty strings. code is
 * set directly without that guard.
 */
private fun DestinationAirport.toDTO() : DestinationAirportDTO =
    DestinationAirportDTO.newBuilder()
        .setCode(code)
        .setCountryName(countryName.orEmpty())
        .setCityCode(cityCode.orEmpty())
        .setCityName(cityName.orEmpty())
        .build()

/**
 * The when is exhaustive over FlightClass, so a new class will not compile until it gets a DTO
 * constant. UNRECOGNIZED is never produced here.
 */
private fun FlightClass.toDTO() = when(this) {
    FlightClass.Economy -> FlightClassDTO.FLIGHT_CLASS_ECONOMY
    FlightClass.EconomyPremium -> FlightClassDTO.FLIGHT_CLASS_ECONOMY_PREMIUM
    FlightClass.Business -> FlightClassDTO.FLIGHT_CLASS_BUSINESS
    FlightClass.First -> FlightClassDTO.FLIGHT_CLASS_FIRST
}

private fun FlightType.toDTO() = when(this) {
    FlightType.OneWay -> FlightTypeDTO.FLIGHT_TYPE_ONE_WAY
    FlightType.RoundTrip -> FlightTypeDTO.FLIGHT_TYPE_ROUND_TRIP
}

/**
 * Counts are copied unchanged, and no range checks happen here.
 */
private fun Passengers.toDTO() =
    PassengersDTO.newBuilder()
        .setAdults(adults)
        .setYouths(youths)
        .setChildren(children)
        .setInfants(infants)
        .build()

fun FlightSearchCriteria.toDTO(): FlightSearchCriteriaDTO =
    FlightSearchCriteriaDTO.newBuilder()
        .setDepartureAirport(departureAirport?.toDTO() ?: DestinationAirportDTO.getDefaultInstance())
        .setArrivalAirport(arrivalAirport?.toDTO() ?: DestinationAirportDTO.getDefaultInstance())
        .setDepartureDate(departureDate?.toJavaLocalDate()?.format(DateTimeFormatter.ISO_LOCAL_DATE).orEmpty())
        .setArrivalDate(arrivalDate?.toJavaLocalDate()?.format(DateTimeFormatter.ISO_LOCAL_DATE).orEmpty())
        .setPassengers(passengers.toDTO())
        .setFlightClass(flightClass.toDTO())
        .setFlightType(flightType.toDTO())
        .build()
