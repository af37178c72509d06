/*
 * Fills gaps in a map of flex prices so that every date, or departure/return pair, in a window
 * around the searched dates has an entry, and picks the cheapest priced entry. withMissingPrices
 * dispatches on the criteria kind to a one-way or round-trip helper. Each helper builds its window
 * with dateRangeAround, walks its days with daysIn, and writes Unavailable only for keys that are
 * absent. The helpers work on a copy made by toMutableMap, so the receiver map is left unchanged.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import com.lorrerio.date.daysIn
import com.lorrerio.date.rangeAround
import com.lorrerio.date.today
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

/**
 * With nearby airports off and a date of today or earlier, the window starts at the date and runs
 * radius * 2 days forward instead of using rangeAround. For example, radius 3 and date today give
 * date..date+6. Every other case uses rangeAround(radius).
 */
private fun dateRangeAround(
    useNearbyAirports: Boolean,
    clock: Clock,
    timeZone: TimeZone,
    date: LocalDate,
    radius: Int
) =
    if (useNearbyAirports) {
        date.rangeAround(radius)
    } else {
        val today = clock.today(timeZone)
        if (date <= today) {
            val end = date.plus(DatePeriod(days = radius * 2))
            date..end
        } else {
            date.rangeAround(radius)
        }
    }

/**
 * Drops Unavailable entries and keeps the pair with the lowest priceAmount. It returns null when
 * the map is empty or holds no Available price. On a tie, minByOrNull keeps the first minimum in
 * map order.
 */
fun Map<DateCriteria, FlexPrice>.cheapestAvailable(): Pair<DateCriteria, FlexPrice.Available>? =
    map { (criteria, price) ->
        when (price) {
            is FlexPrice.Unavailable -> null
            is FlexPrice.Available -> criteria to price
        }
    }
        .filterNotNull()
        .minByOrNull { (_, price) ->
            price.priceAmount
        }

private fun Map<DateCriteria, FlexPrice>.withMissingOneWayPrices(
    useNearbyAirports: Boolean,
    way: DateCriteria.OneWay,
    radius: Int,
    clock: Clock,
    timeZone: TimeZone
): Map<DateCriteria, FlexPrice> {
    val departureDates = dateRangeAround(
        useNearbyAirports,
        clock,
        timeZone,
        way.departureDate.date,
        radius
    )

    val prices = toMutableMap()
    daysIn(departureDates).forEach { date ->
        val departureDate = DepartureDate(date)
        val criteria = DateCriteria.OneWay(departureDate)
        // The map values are non-null, so a null here means the key is absent; existing prices are
        // never overwritten.
        prices[criteria] ?: run {
            prices[criteria] = FlexPrice.Unavailable
        }
    }

    return prices
}

private fun Map<DateCriteria, FlexPrice>.withMissingRoundTripPrices(
    useNearbyAirports: Boolean,
    trip: DateCriteria.RoundTrip,
    radius: Int,
    clock: Clock,
    timeZone: TimeZone
): Map<DateCriteria, FlexPrice> {
    val departureDates = dateRangeAround(
        useNearbyAirports,
        clock,
        timeZone,
        trip.departureDate.date,
        radius
    )

    val prices = toMutableMap()
    // Each departure day is paired with every day in the return window.
    daysIn(departureDates).forEach { departureDate ->
        val returnDates = dateRangeAround(
            useNearbyAirports,
            clock,
            timeZone,
            trip.returnDate.date,
            radius
        )
        daysIn(returnDates)
            .mapNotNull {
                // Return days before the departure day are skipped, so no pair ends before it
                // starts. A same-day return is kept.
                if (it >= departureDate) {
                    DateCriteria.RoundTrip(
                        DepartureDate(departureDate),
                        ReturnDate(it)
                    )
                } else null
            }.forEach { criteria ->
                prices[criteria] ?: run {
                    prices[criteria] = FlexPrice.Unavailable
                }
            }
    }

    return prices
}

fun Map<DateCriteria, FlexPrice>.withMissingPrices(
    useNearbyAirports: Boolean = false,
    dateCriteria: DateCriteria,
    radius: Int,
    clock: Clock,
    timeZone: TimeZone
): Map<DateCriteria, FlexPrice> = when (dateCriteria) {
    is DateCriteria.OneWay -> {
        withMissingOneWayPrices(useNearbyAirports, dateCriteria, radius, clock, timeZone)
    }
    is DateCriteria.RoundTrip -> {
        withMissingRoundTripPrices(useNearbyAirports, dateCriteria, radius, clock, timeZone)
    }
}
