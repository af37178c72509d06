/*
 * Serializable value holding one required name string; decoding without it fails.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class AirportDictionaryItem(
    val name: String,
)
