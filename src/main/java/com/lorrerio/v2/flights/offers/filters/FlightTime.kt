package com.lorrerio.v2.flights.offers.filters

import kotlin.time.Duration

/** A flight's duration, ordered and compared by that duration. */
@JvmInline
value class FlightTime(val value: Duration) : Comparable<FlightTime> {
    override fun compareTo(other: FlightTime): Int = value.compareTo(other.value)
}
