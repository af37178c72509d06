/*
 * Pairs a baggage type with its remote icon and an optional weight in kilograms.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage

import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon

data class Baggage(
    val type: Type,
    val icon: RemoteIcon,
    val weightKg: Int?
)
