package com.lorrerio.v2.flightsv3.presentation.middlestep.models

import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.Summary
import kotlinx.collections.immutable.ImmutableList

/**
 * summary is optional. The price applies to the whole journey.
 */
data class MiddleStep(
    val journey: ImmutableList<JourneySection>,
    val summary: Summary?,
    val price: Price,
    val hasFareFamilies: Boolean,
    // The offer has fare families on every leg; MiddleStepScreen and SubmitSection read it to offer the fare choice and hide the summary.
    val isAllSelected: Boolean = hasFareFamilies,
)
