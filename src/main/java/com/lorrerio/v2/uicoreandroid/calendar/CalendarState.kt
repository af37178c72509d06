package com.lorrerio.v2.uicoreandroid.calendar

import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

/** Which end of the selection the next picked date sets. */
enum class SelectionType {
    From,
    To
}

/** The calendar's months, its selection and the actions that change them. */
interface CalendarState {
    val labels: CalendarsLabels
    val clock: Clock
    val timeZone: TimeZone
    val firstDayOfTheWeek: DayOfWeek
    val currentMonthIndex: Int
    val isSelectable: Boolean
    val months: List<Month>
    val daysOfWeek: Array<DayOfWeek>
    val selection: Selection
    val selectionType: SelectionType

    fun selectDate(date: LocalDate)
    fun scrollToMonth(index: Int)
    fun setSelectionType(type: SelectionType)
    fun changeSelectionToSingle(expanded: Boolean?)
    fun clearSelection()
}
