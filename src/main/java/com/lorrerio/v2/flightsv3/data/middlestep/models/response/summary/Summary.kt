/*
 * Serializable flight summary holding the service class, a list of amenities and a list of baggage
 * entries, decoded with kotlinx.serialization.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity.Amenity
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Baggage
import com.lorrerio.v2.flightsv3.data.models.FlightClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    @SerialName("serviceClass")
    val flightClass: FlightClass,
    @SerialName("flightAmenities")
    val amenities: List<Amenity>,
    val baggages: List<Baggage>
)
