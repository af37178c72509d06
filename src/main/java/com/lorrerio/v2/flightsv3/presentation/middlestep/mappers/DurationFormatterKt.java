package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers;

import kotlin.time.Duration;

public final class DurationFormatterKt {
    /**
     * Output forms are "0min", "<h>h 00min", "<m>min" and "<h>h <mm>min". Minutes under 10 are
     * zero-padded, so 5 becomes "05".
     */
    public static final String formatDuration(long duration) {
        // Minutes within the hour, as a floor modulo so the value is never negative
        int minutes = (int) Math.floorMod(Duration.w(duration), 60L);
        // This check must come before the minutes == 0 branch, which would otherwise catch this
        // value and return the hour form.
        if (Duration.w(duration) == 0) {
            return "0min";
        }
        if (minutes == 0) {
            return Duration.u(duration) + "h 00min";
        }
        if (Duration.u(duration) < 1) {
            return Duration.w(duration) + "min";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Duration.u(duration));
        sb.append("h ");
        sb.append(minutes < 10 ? "0" + minutes : Integer.valueOf(minutes));
        sb.append("min");
        return sb.toString();
    }
}
