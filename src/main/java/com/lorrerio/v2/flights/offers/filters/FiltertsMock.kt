@file:JvmName("FiltertsMockKt")

package com.lorrerio.v2.flights.offers.filters

import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode
import com.lorrerio.v2.flights_v2.capabilities.Price
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Static sample filter set: flight time, arrival and departure hour windows for KTW and LON, stop
 * count options and airline options. Built once; the selected flight time of 7 hours equals the
 * range's upper end, every hour window is 0..24, legs and airlines start from an empty set.
 */
val filters: FiltersMock = FiltersMock(
    FiltersMock.FlightTimeFilter(
        FlightTime(5.hours + 15.minutes)..FlightTime(7.hours),
        FlightTime(7.hours),
    ),
    FiltersMock.DateCriteriaFilter.Arrival(
        FiltersMock.DateCriteriaFilter.TimeRange(Destination(DestinationCode("KTW"), "Katowice"), 0..24, emptyList()),
        FiltersMock.DateCriteriaFilter.TimeRange(Destination(DestinationCode("LON"), "Londyn"), 0..24, emptyList()),
    ),
    FiltersMock.DateCriteriaFilter.Departure(
        FiltersMock.DateCriteriaFilter.TimeRange(Destination(DestinationCode("LON"), "Londyn"), 0..24, emptyList()),
        FiltersMock.DateCriteriaFilter.TimeRange(Destination(DestinationCode("KTW"), "Katowice"), 0..24, emptyList()),
    ),
    FiltersMock.LegsFilter(
        emptySet(),
        setOf(
            FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.None, enabled = false),
            FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.One, Price(100.0, "PLN", "100 zł"), true),
            FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.TwoOrMore, enabled = false),
        ),
    ),
    FiltersMock.AirlineFilter(
        emptySet(),
        setOf(
            FiltersMock.AirlineFilter.Option("American Airlines", "AA", Price(1298.0, "PLN", "1298 zł"), true),
            FiltersMock.AirlineFilter.Option("Delta Airlines", "DA", Price(100.0, "PLN", "100 zł"), true),
            FiltersMock.AirlineFilter.Option("United Airlines", "UA", enabled = false),
        ),
    ),
)
