/*
 * Names a stopover airport; unlike the duration in Transfer, its duration may be null.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

import com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName
import kotlin.time.Duration

data class Stopover(
    val duration: Duration?,
    val airport: CodeName,
)
