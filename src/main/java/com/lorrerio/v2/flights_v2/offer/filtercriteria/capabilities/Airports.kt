/*
 * Models the airport filter: a city-grouped airport list that is always present, plus optional
 * nearby, return-to-same-airport and stopover options. It also turns named stations into
 * unselected airports with zero distance.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

import com.lorrerio.v2.flights_v2.offer.capabilities.Station

data class Airports(
    val nearby: NearbyAirports?,
    val returnToSameAirport: ReturnToSameAirport?,
    val airports: AirportsGroup,
    val stopoverAirports: StopoverAirports?
) {
    /**
     * Only a valid Distance fits here, so toAirportList unwraps a zero result.
     */
    data class Airport(
        val code: AirportCode,
        val selected: Boolean,
        val name: String,
        val distanceFromCenter: Distance,
    )
}

// Stations without a name are skipped.
fun List<Station>.toAirportList(): List<Airports.Airport> =
    mapNotNull { station ->
        Airports.Airport(
            AirportCode(station.code),
            selected = false,
            name = station.name ?: return@mapNotNull null,
            distanceFromCenter = Distance.create(0.0, Distance.Unit.Km).validOrThrow().value
        )
    }
