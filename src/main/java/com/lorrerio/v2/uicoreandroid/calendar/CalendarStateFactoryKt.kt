/*
 * Builds calendar state objects for single-date and date-range pickers, with Compose wrappers that
 * fill in locale-based defaults and keep the result across recompositions. Each remember function
 * forwards its arguments to the matching create function. The create function picks a starting
 * selection when none is given and hands everything to createCalendarStateImpl. Both default
 * selections start on the day after endDate when endDate is set, and on today's date in timeZone
 * otherwise.
 */
package com.lorrerio.v2.uicoreandroid.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorrerio.date.weekdays
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Used when the selection is one date, and the selection type is always From. A null single
 * becomes a Single on the fallback date, so with endDate on the 10th of a month the calendar
 * starts with the 11th selected.
 */
fun createSingleCalendarState(
    labels: CalendarsLabels,
    clock: Clock,
    timeZone: TimeZone,
    firstDayOfTheWeek: DayOfWeek,
    weekendDays: Array<DayOfWeek>,
    showAdjacentDays: Boolean,
    startFrom: LocalDate,
    endDate: LocalDate?,
    monthCount: Int,
    single: Selection.Single?,
    isExpanded: Boolean,
    index: Int?,
): CalendarState =
    createCalendarStateImpl(
        labels = labels,
        clock = clock,
        firstDayOfTheWeek = firstDayOfTheWeek,
        weekendDays = weekendDays,
        timeZone = timeZone,
        showAdjacentDays = showAdjacentDays,
        startFrom = startFrom,
        endDate = endDate,
        monthCount = monthCount,
        startingSelection = single
            ?: Selection.Single(
                (endDate?.plus(1, DateTimeUnit.DAY)
                    ?: clock.now().toLocalDateTime(timeZone).date),
            ),
        expanded = isExpanded,
        selectionType = SelectionType.From,
        index = index,
    )

/**
 * Parameter defaults may only read earlier parameters, so reordering them can break these
 * defaults. firstDayOfWeek and weekendDays derive from locale, and startFrom uses clock and
 * timeZone. Weekend days are every DayOfWeek that weekdays(locale) does not return.
 */
@Composable
fun rememberSingleCalendarState(
    labels: CalendarsLabels = CalendarsLabels(
        fromLabel = "Departure",
        toLabel = "Return",
    ),
    clock: Clock = Clock.System,
    locale: Locale,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    firstDayOfWeek: DayOfWeek = WeekFields.of(locale).firstDayOfWeek,
    weekendDays: Array<DayOfWeek> = DayOfWeek.values().filterNot { it in weekdays(locale) }.toTypedArray(),
    showAdjacentDays: Boolean = true,
    startFrom: LocalDate = clock.now().toLocalDateTime(timeZone).date,
    endDate: LocalDate? = null,
    monthCount: Int = 12,
    isExpanded: Boolean = false,
    single: Selection.Single?,
    index: Int? = null,
): CalendarState =
    remember {
        // remember has no keys, so the state is built once for this call site. Later changes to
        // any argument, including single or index, do not reach it.
        createSingleCalendarState(
            labels = labels,
            clock = clock,
            timeZone = timeZone,
            firstDayOfTheWeek = firstDayOfWeek,
            weekendDays = weekendDays,
            showAdjacentDays = showAdjacentDays,
            startFrom = startFrom,
            endDate = endDate,
            monthCount = monthCount,
            single = single,
            isExpanded = isExpanded,
            index = index,
        )
    }

/**
 * Range variant: a null range becomes a Range on the fallback date with no end date. A null
 * selectionType is passed on, so the state picks To for a range.
 */
fun createCalendarState(
    labels: CalendarsLabels,
    clock: Clock,
    timeZone: TimeZone,
    firstDayOfTheWeek: DayOfWeek,
    weekendDays: Array<DayOfWeek>,
    showAdjacentDays: Boolean,
    startFrom: LocalDate,
    endDate: LocalDate?,
    monthCount: Int,
    range: Selection.Range?,
    isExpanded: Boolean,
    selectionType: SelectionType?,
    index: Int?,
): CalendarState =
    createCalendarStateImpl(
        labels = labels,
        clock = clock,
        firstDayOfTheWeek = firstDayOfTheWeek,
        weekendDays = weekendDays,
        timeZone = timeZone,
        showAdjacentDays = showAdjacentDays,
        startFrom = startFrom,
        endDate = endDate,
        monthCount = monthCount,
        startingSelection = range
            ?: Selection.Range(
                fromDate = (endDate?.plus(1, DateTimeUnit.DAY)
                    ?: clock.now().toLocalDateTime(timeZone).date),
                toDate = null,
            ),
        expanded = isExpanded,
        selectionType = selectionType,
        index = index,
    )

/**
 * Unlike the single-date version there is no isExpanded parameter, so this state always starts
 * collapsed.
 */
@Composable
fun rememberCalendarState(
    labels: CalendarsLabels = CalendarsLabels(
        fromLabel = "Departure",
        toLabel = "Return",
    ),
    clock: Clock = Clock.System,
    locale: Locale,
    firstDayOfWeek: DayOfWeek = WeekFields.of(locale).firstDayOfWeek,
    weekendDays: Array<DayOfWeek> = DayOfWeek.values().filterNot { it in weekdays(locale) }.toTypedArray(),
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    showAdjacentDays: Boolean = true,
    startFrom: LocalDate = clock.now().toLocalDateTime(timeZone).date,
    endDate: LocalDate? = null,
    monthCount: Int = 12,
    range: Selection.Range?,
    selectionType: SelectionType? = null,
    index: Int? = null,
): CalendarState =
    remember {
        // Built once, so passing a new range on a later composition does not replace the selection
        // held here.
        createCalendarState(
            labels = labels,
            clock = clock,
            timeZone = timeZone,
            firstDayOfTheWeek = firstDayOfWeek,
            weekendDays = weekendDays,
            showAdjacentDays = showAdjacentDays,
            startFrom = startFrom,
            endDate = endDate,
            monthCount = monthCount,
            range = range,
            isExpanded = false,
            selectionType = selectionType,
            index = index,
        )
    }
