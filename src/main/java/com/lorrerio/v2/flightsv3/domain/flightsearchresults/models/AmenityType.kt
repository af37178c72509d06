/*
 * Enum of amenity kinds, each paired with its string value.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

enum class AmenityType(val value: String) {
    CarryOnBaggage("carry_on_baggage"),
    CheckedBaggage("checked_baggage"),
    Change("change"),
    Cancellation("cancellation"),
    PersonalItem("personal_item");
    
    companion object {
        /**
         * Exact, case-sensitive match: "change" gives Change, while "Change" or any unlisted
         * string throws IllegalArgumentException.
         */
        fun fromValue(input: String): AmenityType =
            AmenityType.values().find { it.value == input }
                ?: throw IllegalArgumentException("Unknown amenity type: $input")
    }
}
