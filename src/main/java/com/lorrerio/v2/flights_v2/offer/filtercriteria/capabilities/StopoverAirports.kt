/*
 * Models the stopover-airport filter as countries of airports, each carrying a selected flag.
 * Selection changes only through withSelectedAirports, which builds a new instance, so values
 * derived in the body are recomputed from the updated countries.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class StopoverAirports(val countries: List<Country>) : Filter() {
    /**
     * Lists every airport code regardless of selection, unlike Country.airportCodes; as a list it
     * keeps duplicates.
     */
    val airportCodes: List<AirportCode> = countries.flatMap { country ->
        country.airports.map { it.code }
    }

    data class Country(
        private val code: CountryCode,
        val countryName: String,
        val airports: List<Airports.Airport>,
    ) {
        // Codes of the selected airports only
        val airportCodes = airports
            .filter { it.selected }
            .map { it.code }
            .toSet()
    }

    private val allAirportCodes: Set<AirportCode> = countries
        .flatMap { it.airportCodes }
        .toSet()

    /**
     * True when no airport in any country is selected, and also when countries is empty.
     */
    fun isNotSelected(): Boolean = countries.none { country -> country.airports.any { it.selected } }

    /**
     * Also true for an empty country list, since all holds vacuously.
     */
    val allCountriesHaveSelectedAirport: Boolean
        get() = countries.all { country ->
            country.airports.any { it.selected }
        }

    /**
     * Each airport's flag becomes membership in the given set, so unlisted airports are deselected
     * and codes matching no airport are ignored.
     */
    fun withSelectedAirports(selectedAirportsCodes: Set<AirportCode>): StopoverAirports {
        val updatedCountries = countries.map { country ->
            val updatedAirports = country.airports.map { airport ->
                airport.copy(
                    selected = selectedAirportsCodes.contains(airport.code)
                )
            }
            country.copy(airports = updatedAirports)
        }
        return copy(countries = updatedCountries)
    }
}
