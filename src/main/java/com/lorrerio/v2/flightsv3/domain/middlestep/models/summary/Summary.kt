/*
 * Bundles a flight class with lists of amenities and baggages; as a data class it gets value
 * equality, copy and destructuring.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary

import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Amenity
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Baggage
import com.lorrerio.v2.flightsv3.domain.models.FlightClass

data class Summary(
    val flightClass: FlightClass,
    val amenities: List<Amenity>,
    val baggages: List<Baggage>
)
