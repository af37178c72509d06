/*
 * Amenity kinds, decoded from the lowercase wire strings set by SerialName rather than from the
 * capitalized constant names.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    @SerialName("change") Change,
    @SerialName("cancellation") Cancellation
}
