/*
 * Describes one amenity for display: its type, an icon URL that may be null, the image host, and a
 * fixed default check-icon path.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.AmenityType

data class AmenityData(
    val type: AmenityType,
    val iconUrlHost: String,
    val iconUrl: String?,
    /** static check icon path */
    val iconCheck: String = "/_fe/img/icon_check_circle_fat.svg?c=1da02"
)
