package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters;

import kotlin.time.Duration;

public final class DurationFormatter {

    public final String formatDuration(long duration) {
        // minutes part of the duration, always in 0..59
        int minutes = (int) Math.floorMod(Duration.w(duration), 60L);

        // Zero is tested first because the minutes == 0 branch would otherwise print an "h 00min"
        // string. Minutes under 10 get a leading zero.
        return (Duration.w(duration) == 0)
                ? "0min"
                : (minutes == 0)
                ? Duration.u(duration) + "h 00min"
                : (Duration.u(duration) < 1)
                ? Duration.w(duration) + "min"
                : Duration.u(duration) + "h " + (minutes < 10 ? "0" + minutes : minutes) + "min";
    }

}
