/*
 * Duration extension that delegates to a new DurationFormatter on each call.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import kotlin.time.Duration

fun Duration.formatDuration(): String = DurationFormatter().formatDuration(this)
