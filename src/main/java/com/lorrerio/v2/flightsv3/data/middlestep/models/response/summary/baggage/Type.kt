/*
 * Kind of baggage item; each constant is matched to its snake_case JSON value through SerialName,
 * not by its Kotlin name.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    @SerialName("personal_item")
    PersonalItem,
    @SerialName("carry_on_baggage")
    CarryOnBaggage,
    @SerialName("checked_baggage")
    CheckedBaggage
}
