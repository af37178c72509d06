package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import kotlin.time.Duration

/**
 * Output forms are "0min", "<h>h 00min", "<m>min" and "<h>h <mm>min" (the one formatter of the
 * results list).
 */
fun Duration.formatDuration(): String = DurationFormatter().formatDuration(this)
