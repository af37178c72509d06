package com.lorrerio.v2.flights.offers.filters;

import kotlin.time.Duration;

/**
 * Wrapper around a flight duration held as a raw kotlin.time.Duration value.
 */
public final class FlightTime implements Comparable {
    /**
     * Raw kotlin.time.Duration encoding, so compare, hash and print it through Duration rather
     * than as a plain number.
     */
    private final long value;

    private FlightTime(long value) {
        this.value = value;
    }

    public static int compareValues(long value, long other) {
        return Duration.g(value, other);
    }

    public int compareWith(long other) {
        return compareValues(value, other);
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when other is not a FlightTime.
        return compareWith(((FlightTime) other).unbox());
    }

    public static final FlightTime box(long value) {
        return new FlightTime(value);
    }

    /**
     * Returns its input unchanged and does no range check.
     */
    public static long create(long value) {
        return value;
    }

    /**
     * Returns false for null and any non-FlightTime.
     */
    public static boolean equalsValue(long value, Object other) {
        if (!(other instanceof FlightTime)) {
            return false;
        }
        if (!Duration.j(value, ((FlightTime) other).unbox())) {
            return false;
        }
        return true;
    }

    /**
     * Compares raw longs directly, not through Duration as equalsValue does.
     */
    public static final boolean valuesEqual(long value, long other) {
        return value == other;
    }

    public static int hashCodeOf(long value) {
        return Duration.v(value);
    }

    public static String toStringOf(long value) {
        return "FlightTime(value=" + Duration.F(value) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsValue(value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(value);
    }

    public final long unbox() {
        return value;
    }

    @Override
    public String toString() {
        return toStringOf(value);
    }
}
