package com.lorrerio.v2.autocomplete.domain.capabilities

/** What kind of place a picked code stands for. */
enum class ExpectedPlaceType { City, Airport }

/** A city or airport: its code and name, its city, country and, for an airport, the city's code. */
data class Place(
    val cityName: String,
    val countryName: String,
    val placeName: PlaceName?,
    val code: String,
    val name: String,
)

@JvmInline
value class PlaceName(val value: String)
