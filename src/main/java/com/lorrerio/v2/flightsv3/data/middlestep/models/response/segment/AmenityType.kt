package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

/**
 * A segment amenity's type. [key] is the text the server sends for it.
 */
enum class AmenityType {
    Power,
    Beverages,
    Wifi,
    Entertainment,
    FreshFood,
    Cancellation,
    PersonalItem;

    val key: String = name.replaceFirstChar { it.lowercase() }
}
