package com.lorrerio.v2.autocomplete.domain.capabilities

import kotlinx.serialization.Serializable

/** A place the autocomplete knows: an airport or a city, with the city and country it lies in. */
@Serializable
data class Place(
    val code: String,
    val type: ExpectedPlaceType,
    val name: String,
    val cityName: String,
    val countryName: String,
    val localizedName: PlaceName? = null,
) {
    /** The same name under the form the search form reads. */
    val placeName: PlaceName? get() = localizedName
}

@Serializable
@JvmInline
value class PlaceName(val value: String)
