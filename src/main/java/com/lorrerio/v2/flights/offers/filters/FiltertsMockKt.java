package com.lorrerio.v2.flights.offers.filters;

import com.lorrerio.v2.flights_v2.capabilities.Destination;
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode;
import com.lorrerio.v2.flights_v2.capabilities.Price;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Static sample filter set: flight time, arrival and departure hour windows for KTW and LON, stop
 * count options and airline options.
 */
public final class FiltertsMockKt {
    /**
     * Built once when the class loads. The selected flight time of 7 hours equals the range's
     * upper end. Every hour window is IntRange 0..24, which is inclusive at both ends. Legs and
     * airlines both start from an empty set. Each price pairs a PLN amount with a matching ready
     * label, such as 100.0 with "100 zł".
     */
    private static final FiltersMock filters = new FiltersMock(
            new FiltersMock.FlightTimeFilter(
                    RangesKt.c(
                            FlightTime.box(
                                    FlightTime.create(Duration.D(DurationKt.toDuration(5, DurationUnit.HOURS), DurationKt.toDuration(15, DurationUnit.MINUTES)))),

                            FlightTime.box(
                                    FlightTime.create(DurationKt.toDuration(7, DurationUnit.HOURS)))
                            ),

                    FlightTime.create(DurationKt.toDuration(7, DurationUnit.HOURS)),
                    null
            ),

            new FiltersMock.DateCriteriaFilter.Arrival(

                    new FiltersMock.DateCriteriaFilter.TimeRange(
                            new Destination(DestinationCode.a("KTW"), "Katowice", null),
                            new IntRange(0, 24),
                            CollectionsKt.emptyList()
                    ),

                    new FiltersMock.DateCriteriaFilter.TimeRange(
                            new Destination(DestinationCode.a("LON"), "Londyn", null),
                            new IntRange(0, 24),
                            CollectionsKt.emptyList()
                    )
            ),

            new FiltersMock.DateCriteriaFilter.Departure(

                    new FiltersMock.DateCriteriaFilter.TimeRange(
                            new Destination(DestinationCode.a("LON"), "Londyn", null),
                            new IntRange(0, 24),
                            CollectionsKt.emptyList()
                    ),

                    new FiltersMock.DateCriteriaFilter.TimeRange(
                            new Destination(DestinationCode.a("KTW"), "Katowice", null),
                            new IntRange(0, 24),
                            CollectionsKt.emptyList()
                    )
            ),

            new FiltersMock.LegsFilter(
                    SetsKt.emptySet(),

                    SetsKt.k(
                            new FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.None, null, false, 2, null),
                            new FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.One, new Price(100.0, "PLN", "100 zł"), true),
                            new FiltersMock.LegsFilter.Option(FiltersMock.LegsFilter.Type.TwoOrMore, null, false, 2, null)
                    )
            ),

            new FiltersMock.AirlineFilter(
                    SetsKt.emptySet(),

                    SetsKt.k(
                            new FiltersMock.AirlineFilter.Option("American Airlines", "AA", new Price(1298.0, "PLN", "1298 zł"), true),
                            new FiltersMock.AirlineFilter.Option("Delta Airlines", "DA", new Price(100.0, "PLN", "100 zł"), true),
                            new FiltersMock.AirlineFilter.Option("United Airlines", "UA", null, false, 4, null)
                    )
            )
    );

    /**
     * Returns the one instance created at class load on every call; no new object is built.
     */
    public static final FiltersMock getFilters() {
        return filters;
    }
}
