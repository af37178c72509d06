package com.lorrerio.v2.uicoreandroid.calendar

import android.os.Looper
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Plain state rules: no app start (and no Koin) needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarStateTest {
    private val clock = object : Clock {
        override fun now() = Instant.parse("2027-03-01T10:00:00Z")
    }

    private fun march(day: Int) = LocalDate(2027, 3, day)

    private val state = createCalendarState(
        labels = CalendarsLabels("Departure", "Return"),
        clock = clock,
        timeZone = TimeZone.UTC,
        firstDayOfTheWeek = DayOfWeek.MONDAY,
        weekendDays = arrayOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY),
        showAdjacentDays = false,
        startFrom = march(1),
        endDate = null,
        monthCount = 12,
        range = null,
        isExpanded = true,
        selectionType = null,
        index = null,
    )

    // State written outside a composition makes Compose's process-wide main dispatcher post to the main looper
    // and wait for that message; run it here, or the dispatcher stays waiting for the tests that follow.
    @After
    fun runWhatTheStateWritesPosted() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun picksARangeThenASingleDate() {
        state.setSelectionType(SelectionType.From)
        state.selectDate(march(3))
        state.setSelectionType(SelectionType.To)
        state.selectDate(march(2)) // before the start: not selectable while picking the end
        state.selectDate(march(7))
        assertEquals(Selection.Range(march(3), march(7)), state.selection)

        state.setSelectionType(SelectionType.From)
        state.selectDate(march(5)) // a start inside the range moves it and goes on to the end
        assertEquals(Selection.Range(march(5), march(7)) to SelectionType.To, state.selection to state.selectionType)
        state.setSelectionType(SelectionType.From)
        state.selectDate(march(10)) // a start after the end opens a new range
        assertEquals(Selection.Range(march(10), null), state.selection)

        state.scrollToMonth(4)
        state.changeSelectionToSingle(expanded = null)
        assertEquals(Selection.Single(march(10)) to 0, state.selection to state.currentMonthIndex)
        state.selectDate(LocalDate(2027, 4, 20))
        assertEquals(Selection.Single(LocalDate(2027, 4, 20)), state.selection)
        assertEquals(LocalDate(2027, 4, 1), state.months[1].firstDay)
    }
}
