/*
 * A carrier dictionary entry decoded from the search response, which keeps only the carrier's
 * name.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CarrierDictionaryItem(
    val name: String
)
