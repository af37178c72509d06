/*
 * Groups the lookup tables sent with an offer response, each a set of key and value entries for
 * airlines, airports, cities, countries and codes.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

data class DictionaryDTO(
    val airlineNames: Set<Airline>,
    val airportsWebNames: Set<Airport>,
    val airportsNames: Set<Airport>,
    val airportsCityCodes: Set<Airport>,
    val cityNames: Set<City>,
    val countryNames: Set<Country>,
    val arrivalCodes: Set<String>,
    val departureCodes: Set<String>,
    val airportsCountryCodes: Set<AirportCountryCode>
) {
    /**
     * Set membership compares every field, so entries that share a key but differ in value are
     * both kept.
     */
    data class Airline(
        val key: String,
        val value: String
    )

    data class Country(
        val key: String,
        val value: String
    )

    data class City(
        val key: String,
        val value: String,
        val alternativeValue: String? // nullable
    )

    data class Airport(
        val key: String,
        val value: String,
        val type: String? // nullable
    )

    /**
     * A plain class rather than a data class, so its set compares entries by reference, not by key
     * and value.
     */
    class AirportCountryCode(
        val key: String,
        val value: String
    )
}
