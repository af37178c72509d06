/*
 * Converts a domain flight search criteria into its presentation model, using the top-level
 * airport, flight type and passenger converters in this package. Missing airports stay null, and
 * both dates are copied unchanged.
 */
package com.lorrerio.v2.flightsv3.presentation.common.mappers

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria as FlightSearchCriteriaDomain

class DomainFlightSearchCriteriaToUIModelMapper {

    /**
     * The flight class is matched by constant name. valueOf throws IllegalArgumentException if the
     * presentation enum has no constant with the domain name.
     */
    fun mapSearchCriteria(
        searchCriteria: FlightSearchCriteriaDomain
    ): FlightSearchCriteria =
        FlightSearchCriteria(
            departureAirport = searchCriteria.departureAirport?.let { mapDestinationAirport(it) },
            departureDate = searchCriteria.departureDate,
            arrivalAirport = searchCriteria.arrivalAirport?.let { mapDestinationAirport(it) },
            arrivalDate = searchCriteria.arrivalDate,
            flightType = mapFlightType(searchCriteria.flightType),
            flightClass = FlightClass.valueOf(searchCriteria.flightClass.name),
            passengers = mapPassengers(searchCriteria.passengers)
        )
}
