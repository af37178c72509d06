/*
 * Groups selectable airports by city so a filter can flag or list them as a whole. Updates never
 * change this object. Each change returns a new copy, and airportCodes is rebuilt in that copy.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class AirportsGroup(
    val cities: List<City>
) : Filter() {

    /**
     * Worked out once when the object is built, in city order, with any duplicate codes kept.
     * Changing the selection does not change this list.
     */
    val airportCodes: List<AirportCode> =
        cities.flatMap { it.airports.map { airport -> airport.code } }

    // True when every city has at least one unselected airport.
    fun hasUnselectedAirportInEveryCity(): Boolean =
        cities.all { city -> city.airports.any { airport -> !airport.selected } }

    /**
     * Resets every flag. Airports in the set become selected and all others become unselected, so
     * an empty set clears the whole group. Codes that match no airport are ignored.
     */
    fun withSelectedAirports(selectedAirportsCodes: Set<AirportCode>): AirportsGroup =
        copy(
            cities = cities.map { city ->
                city.copy(
                    airports = city.airports.map { airport ->
                        airport.copy(selected = selectedAirportsCodes.contains(airport.code))
                    }
                )
            }
        )

    data class City(
        val cityCode: CityCode,
        val cityName: String,
        val airports: List<Airports.Airport>
    )
}
