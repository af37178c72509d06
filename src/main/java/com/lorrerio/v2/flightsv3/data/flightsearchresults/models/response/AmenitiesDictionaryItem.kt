/*
 * Serializable model pairing a required type string with an iconUrl that may be null.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class AmenitiesDictionaryItem(
    val type: String,
    val iconUrl: String?,
)
