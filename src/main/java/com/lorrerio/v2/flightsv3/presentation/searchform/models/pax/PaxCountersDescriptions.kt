/*
 * Holds a test tag, label and sub-label for each of the four passenger counters, one Description
 * per counter.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.models.pax

data class PaxCountersDescriptions(
    val adults: Description,
    val youths: Description,
    val children: Description,
    val infants: Description
) {
    data class Description(
        val testTag: String,
        val label: String,
        val subLabel: String,
    )
}
