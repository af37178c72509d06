/*
 * Serializable enum of filter kinds, with MultiSelect as its only constant.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
enum class FilterType {
    MultiSelect
}
