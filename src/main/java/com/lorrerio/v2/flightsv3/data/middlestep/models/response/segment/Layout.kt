/*
 * Holds decoded layout data as one non-null row string.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
data class Layout(
    val row: String,
)
