/*
 * Immutable stopover within a segment, holding its duration string and airport as a CodeName.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName

data class Stopover(
    val duration: String,
    val airport: CodeName
)
