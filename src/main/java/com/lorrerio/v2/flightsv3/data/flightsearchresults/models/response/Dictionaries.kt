package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

/** Names and icons the result blocks refer to by code. */
@Serializable
data class Dictionaries(
    val carriers: Map<String, CarrierDictionaryItem> = emptyMap(),
    val amenities: Map<String, AmenitiesDictionaryItem> = emptyMap(),
    val airports: Map<String, AirportDictionaryItem> = emptyMap(),
    val currencies: Map<String, Currency> = emptyMap(),
)
