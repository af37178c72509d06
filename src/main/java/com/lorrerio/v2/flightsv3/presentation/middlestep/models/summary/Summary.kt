/*
 * Holds the summary for the middle step: a flight class, plus immutable lists of amenity entries
 * and baggage entries.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Amenity
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Baggage
import kotlinx.collections.immutable.ImmutableList

data class Summary(
    val flightClass: FlightClass,
    val amenities: ImmutableList<Amenity>,
    val baggages: ImmutableList<Baggage>,
)
