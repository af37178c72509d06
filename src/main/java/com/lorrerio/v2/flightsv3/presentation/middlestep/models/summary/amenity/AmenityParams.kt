/*
 * Carries display values for an amenity: a label, a foreground color and a circle icon tint.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity

import androidx.compose.ui.graphics.Color

data class AmenityParams(
    val label: String,
    val foreground: Color,
    val circleIconTint: Color
)
