/*
 * Carries display values for a baggage entry: a label, icon tint and background colors, and
 * optional weight text.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage

import androidx.compose.ui.graphics.Color

data class BaggageParams(
    val label: String,
    val iconTint: Color,
    val iconBackground: Color,
    val weightInfo: String?
)
