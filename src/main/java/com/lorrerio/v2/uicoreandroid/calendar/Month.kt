package com.lorrerio.v2.uicoreandroid.calendar

import java.time.DayOfWeek
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/** One calendar page: the month's first day and its weeks of seven days. */
data class Month(val firstDay: LocalDate, val weeks: List<Week>) {
    data class Week(val days: List<Day>)

    data class Day(val date: LocalDate, val isEnabled: Boolean)
}

/**
 * monthCount months from startFrom's month, each as whole weeks starting on firstDayOfWeek. A day
 * can be picked when it lies in its month (or in a neighbouring one, with showAdjacentDays), not
 * before startFrom, after endDate when there is one, and not before the selection's start while
 * its end is being picked.
 */
fun createCalendarMonths(
    firstDayOfWeek: DayOfWeek,
    monthCount: Int,
    startFrom: LocalDate,
    endDate: LocalDate?,
    showAdjacentDays: Boolean,
    selection: Selection,
    selectionType: SelectionType,
): List<Month> = (0 until monthCount).map { index ->
    val firstDay = LocalDate(startFrom.year, startFrom.month, 1).plus(index, DateTimeUnit.MONTH)
    val lastDay = firstDay.plus(1, DateTimeUnit.MONTH).minus(1, DateTimeUnit.DAY)
    val lead = (firstDay.dayOfWeek.ordinal - firstDayOfWeek.ordinal + 7) % 7
    var weekStart = firstDay.minus(lead, DateTimeUnit.DAY)
    val weeks = mutableListOf<Month.Week>()
    while (weekStart <= lastDay) {
        weeks += Month.Week((0 until 7).map { offset ->
            val date = weekStart.plus(offset, DateTimeUnit.DAY)
            val enabled = (showAdjacentDays || date.month == firstDay.month) &&
                date >= startFrom &&
                (endDate == null || date <= endDate) &&
                (selectionType == SelectionType.From || date >= selection.fromDate)
            Month.Day(date, enabled)
        })
        weekStart = weekStart.plus(7, DateTimeUnit.DAY)
    }
    Month(firstDay, weeks)
}
