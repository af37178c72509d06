/*
 * Groups the journey sections, an optional summary and a price, with a fare families flag.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary

data class MiddleStep(
    val journey: List<JourneySection>,
    val summary: Summary?,
    val price: Price,
    val hasFareFamilies: Boolean
)
