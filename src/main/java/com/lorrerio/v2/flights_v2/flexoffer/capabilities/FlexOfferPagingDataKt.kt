/*
 * Computes the flex pages on either side of the current one by shifting its dates by a whole page
 * width in days. A nested helper shifts one date both ways and drops a backward shift that lands
 * before the start of the valid range. The outer function applies it to the departure date and,
 * for round trips, also to the return date. It then rebuilds paging data that keeps the same
 * starting and search criteria.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import com.lorrerio.date.dateRange
import com.lorrerio.v2.services.clock.KtxClockProvider
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayAt

internal fun FlexOfferPagingData.Available.getPreviousAndNext(
    clockProvider: KtxClockProvider,
): Pair<FlexOfferPagingData.Available?, FlexOfferPagingData.Available> {
    val today = clockProvider.clock.todayAt(clockProvider.timeZone)
    val pageDateCriteria = pageDateCriteria
    val pagingRange = startingCriteria.range
    // A page spans `range` days on each side of its centre date, so range 3 gives a shift of 2*3+1
    // = 7 days per page.
    val dateShift = (pagingRange * 2u + 1u).toInt()
    val validDates = dateRange(today, startingCriteria.range)

    // Shifts a date one page back and forward; a previous date before the valid range yields null.
    fun previousToNextDate(
        dateToShift: LocalDate,
    ): Pair<LocalDate?, LocalDate> {
        val shiftedDate = dateToShift.minus(dateShift, DateTimeUnit.DAY)

        val previousDate = when {
            shiftedDate < validDates.start -> null
            else -> shiftedDate
        }

        val shiftedToNextDate = dateToShift.plus(dateShift, DateTimeUnit.DAY)
        return previousDate to shiftedToNextDate
    }

    val (previous, next) = previousToNextDate(pageDateCriteria.departureDate.date)

    val (previousDC, nextDC) = when (pageDateCriteria) {
        is DateCriteria.OneWay ->
            (previous?.let { DateCriteria.OneWay(DepartureDate.validate(it)) }) to
                    DateCriteria.OneWay(DepartureDate.validate(next))

        is DateCriteria.RoundTrip -> {
            // The return date shifts on its own, and the round-trip previous page exists only when
            // both the departure and return shifts stay inside the valid range.
            val (previousReturn, nextReturn) = previousToNextDate(pageDateCriteria.returnDate.date)

            (if (previous == null || previousReturn == null) null
            else DateCriteria.RoundTrip(
                DepartureDate.validate(previous),
                ReturnDate.validate(previousReturn)
            )) to DateCriteria.RoundTrip(
                DepartureDate.validate(next),
                ReturnDate.validate(nextReturn)
            )
        }
    }

    return previousDC?.let {
        FlexOfferPagingData.Available(
            startingCriteria, previousDC, searchCriteria
        )
    } to FlexOfferPagingData.Available(
        startingCriteria, nextDC, searchCriteria
    )
}
