/*
 * Immutable description of one segment endpoint: airport, city and country as CodeName values,
 * time and date as strings, and a nearby-location flag.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName

data class SegmentFrom(
    val airport: CodeName,
    val city: CodeName,
    val country: CodeName,
    val time: String,
    val date: String,
    val isNearbyLocation: Boolean
)
