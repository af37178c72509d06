/*
 * Display data for one amenity: its type, an optional icon URL and an iconCheck string.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.AmenityType

data class AmenityListItem(
    val type: AmenityType,
    val iconURL: String?,
    val iconCheck: String
)
