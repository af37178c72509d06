/*
 * Pricing state of a baggage item; without SerialName, JSON values must match these constant names
 * exactly.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage

import kotlinx.serialization.Serializable

@Serializable
enum class Status {
    Fee,
    InPrice
}
