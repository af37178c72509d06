/*
 * Draws the CalendarState as a scrolling list of months, each a header item followed by one item
 * per week row of seven equal square cells. Each cell that holds a day of the month shows a
 * DayCell, which colours the selection's ends and the days between and passes taps on today or
 * later to CalendarState.select; the state change then recomposes the cells.
 */
package com.lorrerio.v2.commonUi.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * Twelve months from today, one grid per month (weeks from Monday); past days can't be picked.
 * Each day carries the test tag "day_<ISO date>". [onCancel] belongs to the dialog around it.
 */
@Composable
fun BaseCalendarView(state: BaseCalendar.CalendarState, onCancel: () -> Unit) {
    // Read once and remembered, so today stays fixed while the view stays composed, even across
    // midnight.
    val today = remember { Clock.System.todayIn(TimeZone.currentSystemDefault()) }
    // Month firsts from this month on; plus rolls past December into the next year.
    val months = remember(today) { (0 until 12).map { LocalDate(today.year, today.monthNumber, 1).plus(DatePeriod(months = it)) } }
    LazyColumn(Modifier.fillMaxWidth().testTag("BaseCalendarView")) {
        months.forEach { first ->
            item(key = first.toString()) {
                Text(
                    "${first.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())} ${first.year}",
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // Blank cells before the 1st: DayOfWeek ordinals run from Monday at 0 to Sunday at 6,
            // so a month starting on a Wednesday gets 2.
            val lead = first.dayOfWeek.ordinal
            // Days in the month as the gap to the next month's first, 28 to 31. The week count
            // rounds lead plus length up to whole weeks: lead 2 and length 31 give 39 / 7 = 5
            // rows.
            val length = first.plus(DatePeriod(months = 1)).let { it.toEpochDays() - first.toEpochDays() }
            (0 until (lead + length + 6) / 7).forEach { week ->
                item(key = "$first-$week") {
                    Row(Modifier.fillMaxWidth()) {
                        (0 until 7).forEach { col ->
                            val day = week * 7 + col - lead
                            Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                                // day is the zero-based offset from the 1st; with lead 2, week 0
                                // col 0 gives -2 and stays an empty cell, while col 2 gives 0, the
                                // 1st.
                                if (day in 0 until length) DayCell(state, first.plus(DatePeriod(days = day)), today)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DayCell(state: BaseCalendar.CalendarState, date: LocalDate, today: LocalDate) {
    val selection = state.selection
    val start = selection.departureDate
    val end = selection.returnDate
    // For a single date returnDate is null, so only that date is an edge.
    val edge = date == start || date == end
    // Strictly between the ends, and only once both are set.
    val inRange = start != null && end != null && date > start && date < end
    val enabled = date >= today
    // Past days are still drawn but are not clickable.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(
                when {
                    edge -> MaterialTheme.colors.primary
                    inRange -> MaterialTheme.colors.primary.copy(alpha = 0.15f)
                    else -> Color.Transparent
                },
                CircleShape,
            )
            .testTag("day_$date")
            .clickable(enabled = enabled) { state.select(date) },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            date.dayOfMonth.toString(),
            color = when {
                // An end keeps the on-primary colour even when it lies in the past.
                edge -> MaterialTheme.colors.onPrimary
                enabled -> MaterialTheme.colors.onSurface
                else -> MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
            },
        )
    }
}
