package com.lorrerio.v2.autocomplete.domain.capabilities

/** Whether a picked code names an airport or a city. */
enum class ExpectedPlaceType { Airport, City }

/** A place found by its code: its city, country and, where it has one, its own name. */
data class Place(
    val code: String,
    val cityName: String?,
    val countryName: String?,
    val placeName: PlaceName?,
)

@JvmInline
value class PlaceName(val value: String)
