/*
 * Describes one sorting choice decoded with kotlinx.serialization, with an optional price and
 * duration, whether it is selected and whether it has a description.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting

import kotlinx.serialization.Serializable

@Serializable
data class SortingOption(
    val price: Double?,
    val duration: Int?,
    val isSelected: Boolean,
    val hasDescription: Boolean
)
