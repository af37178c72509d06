/*
 * State of one sort choice: optional price and duration, selection and description flags.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting

data class SortingOption(
    val price: Double?,
    val duration: Int?,
    val isSelected: Boolean,
    val hasDescription: Boolean,
)
