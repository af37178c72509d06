package com.lorrerio.date

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/** The days from [dayMargin] days before this date to [dayMargin] days after it. */
fun LocalDate.dateRange(dayMargin: Int): ClosedRange<LocalDate> =
    minus(DatePeriod(days = dayMargin))..plus(DatePeriod(days = dayMargin))

/** [range] days from [from] on, [from] included. */
fun dateRange(from: LocalDate, range: UInt): ClosedRange<LocalDate> =
    from..from.plus(DatePeriod(days = range.toInt() - 1))

/** The days within [radius] days of this date. */
fun LocalDate.rangeAround(radius: Int): ClosedRange<LocalDate> = dateRange(radius)

/** Every day of [range], in order. */
fun daysIn(range: ClosedRange<LocalDate>): Iterable<LocalDate> =
    generateSequence(range.start) { it.plus(DatePeriod(days = 1)) }.takeWhile { it <= range.endInclusive }.asIterable()

fun Clock.today(timeZone: TimeZone): LocalDate = todayIn(timeZone)

/** ISO date text, e.g. "2024-05-01". */
fun LocalDate.toFormattedString(): String = toString()
