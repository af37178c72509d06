package com.lorrerio.v2.flightsv3.data.flightsearchform.mapper

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import kotlinx.datetime.LocalDate

/**
 * Always yields the Unvalidated variants, so criteria read from the cache are not treated as
 * already checked.
 */
fun FlightSearchCriteriaDTO.toDomain(): FlightSearchCriteria =
    FlightSearchCriteria.Unvalidated(
        departureAirport = departureAirport.toDomain(),
        arrivalAirport = arrivalAirport.toDomain(),
        departureDate = departureDate.parseLocalDate(),
        arrivalDate = arrivalDate.parseLocalDate(),
        flightClass = flightClass.toDomain(),
        passengers = passengers.toDomain(),
        flightType = flightType.toDomain()
    )

private fun FlightSearchCriteriaDTO.PassengersDTO.toDomain() =
    Passengers.Unvalidated(adults, youths, children, infants)

private fun FlightSearchCriteriaDTO.FlightClassDTO.toDomain() =
    when (this) {
        FlightSearchCriteriaDTO.FlightClassDTO.FLIGHT_CLASS_ECONOMY -> FlightClass.Economy
        FlightSearchCriteriaDTO.FlightClassDTO.FLIGHT_CLASS_ECONOMY_PREMIUM -> FlightClass.EconomyPremium
        FlightSearchCriteriaDTO.FlightClassDTO.FLIGHT_CLASS_BUSINESS -> FlightClass.Business
        FlightSearchCriteriaDTO.FlightClassDTO.FLIGHT_CLASS_FIRST -> FlightClass.First
        // UNRECOGNIZED is a stored value that no FlightClassDTO constant names; it falls back to economy.
        FlightSearchCriteriaDTO.FlightClassDTO.UNRECOGNIZED -> FlightClass.Economy
    }

private fun FlightSearchCriteriaDTO.FlightTypeDTO.toDomain() =
    when (this) {
        FlightSearchCriteriaDTO.FlightTypeDTO.FLIGHT_TYPE_ONE_WAY -> FlightType.OneWay
        FlightSearchCriteriaDTO.FlightTypeDTO.FLIGHT_TYPE_ROUND_TRIP -> FlightType.RoundTrip
        // An unknown stored type falls back to one-way, matching the economy fallback above.
        FlightSearchCriteriaDTO.FlightTypeDTO.UNRECOGNIZED -> FlightType.OneWay
    }

private fun FlightSearchCriteriaDTO.DestinationAirportDTO.toDomain(): DestinationAirport? =
    when {
        // countryName is left out of this test, so an airport with only a country stored reads
        // back as null. The default instance that toDTO writes for a null airport has every field
        // empty and comes back as null.
        code.isEmpty() && cityName.isEmpty() && cityCode.isEmpty() -> null
        // Proto strings are never null: an empty detail is one toDTO wrote for a null.
        else -> DestinationAirport(code, countryName.ifEmpty { null }, cityCode.ifEmpty { null }, cityName.ifEmpty { null })
    }

private fun String.parseLocalDate(): LocalDate? =
    when {
        // Empty is how toDTO stores a missing date. Any other text must be in ISO local date form,
        // or parse throws.
        isEmpty() -> null
        else -> LocalDate.parse(this)
    }
