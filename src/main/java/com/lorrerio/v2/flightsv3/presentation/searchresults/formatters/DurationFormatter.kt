package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters

import kotlin.time.Duration

class DurationFormatter {

    fun formatDuration(duration: Duration): String {
        // minutes part of the duration, always in 0..59
        val minutes = Math.floorMod(duration.inWholeMinutes, 60L).toInt()

        // Zero is tested first because the minutes == 0 branch would otherwise print an "h 00min"
        // string. Minutes under 10 get a leading zero.
        return if (duration.inWholeMinutes == 0L) "0min"
        else if (minutes == 0) "${duration.inWholeHours}h 00min"
        else if (duration.inWholeHours < 1) "${duration.inWholeMinutes}min"
        else "${duration.inWholeHours}h ${if (minutes < 10) "0$minutes" else minutes}min"
    }

}
