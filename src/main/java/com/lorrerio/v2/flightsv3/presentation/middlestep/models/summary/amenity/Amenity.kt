/*
 * Pairs an amenity type with two remote icons, one plain and one circle variant.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity

import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon

data class Amenity(
    val type: Type,
    val icon: RemoteIcon,
    val circleIcon: RemoteIcon
)
