/*
 * Implements CalendarState on top of Compose snapshot state, so composables that read its
 * properties recompose when the expanded flag, visible month, selection or selection type change.
 * The month grid is derived state, rebuilt through createCalendarMonths whenever the selection or
 * selection type read inside it changes, while the range settings stay fixed after construction.
 * selectDate applies a tap to the current selection according to the active SelectionType. The
 * other methods move the visible month, switch between range and single selection, or collapse the
 * calendar. Instances are only created through createCalendarStateImpl.
 */
package com.lorrerio.v2.uicoreandroid.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.monthsUntil

private class CalendarStateImpl(
    override val labels: CalendarsLabels,
    override val clock: Clock,
    override val timeZone: TimeZone,
    override val firstDayOfTheWeek: DayOfWeek,
    private val weekendDays: Array<DayOfWeek>,
    showAdjacentDays: Boolean,
    private val startFrom: LocalDate,
    private val endDate: LocalDate?,
    private val monthCount: Int,
    startingSelection: Selection,
    expanded: Boolean,
    initialSelectionType: SelectionType?,
    initialMonthIndex: Int?,
) : CalendarState {
    /**
     * Backs isSelectable; after construction only setExpanded, called from changeSelectionToSingle
     * and clearSelection, changes it.
     */
    private val isExpanded = mutableStateOf(expanded)
    /**
     * Without an explicit index, starts on the month of the selection's start date, counted in
     * whole months from startFrom. For example, startFrom on the 20th of January and fromDate on
     * the 15th of March give 1, not 2.
     */
    private val monthIndex: MutableState<Int> =
        mutableStateOf(initialMonthIndex ?: monthIndexOf(startingSelection))

    private val selectionState = mutableStateOf(startingSelection)
    /**
     * A range starts in To mode, so the next tap sets its end date; a single date starts in From
     * mode.
     */
    private val selectionTypeState = mutableStateOf(
        initialSelectionType ?: if (startingSelection is Selection.Range) {
            SelectionType.To
        } else {
            SelectionType.From
        },
    )

    /**
     * Previous is enabled above 0; next is enabled below monthCount - 1, so with 12 months it is
     * disabled at index 11.
     */
    override val currentMonthIndex: Int get() = monthIndex.value
    private val isPreviousMonthEnabled: State<Boolean> =
        derivedStateOf { currentMonthIndex > 0 }
    private val isNextMonthEnabled: State<Boolean> =
        derivedStateOf { currentMonthIndex < monthCount - 1 }

    override val isSelectable: Boolean get() = isExpanded.value

    /**
     * Reads selection and selectionType through their state-backed getters, so any selection
     * change rebuilds every month. Constructor values such as startFrom and monthCount are
     * captured once.
     */
    private val monthsState: State<List<Month>> =
        derivedStateOf {
            createCalendarMonths(
                firstDayOfWeek = firstDayOfTheWeek,
                monthCount = monthCount,
                startFrom = startFrom,
                endDate = endDate,
                showAdjacentDays = showAdjacentDays,
                selection = selection,
                selectionType = selectionType,
            )
        }

    override val months: List<Month> get() = monthsState.value

    override val daysOfWeek: Array<DayOfWeek>
        get() = weekendDays

    override val selection: Selection
        get() = selectionState.value

    override val selectionType: SelectionType
        get() = selectionTypeState.value

    override fun selectDate(date: LocalDate) {
        // The date must fall in one of the months and appear in its weeks; otherwise first throws
        // NoSuchElementException. Taps on disabled days change nothing.
        months.first { it.firstDay.month == date.month && it.firstDay.year == date.year }
            .let { month ->
                month.weeks
                    .asSequence().flatMap { week -> week.days }.first { it.date == date }
                    .let { day ->
                        with(selectionType) {
                            if (day.isEnabled) {
                                // For a Single, From replaces the date, while To turns the
                                // selection into a Range from the existing date to the tapped one.
                                when (val selection = selection) {
                                    is Selection.Single -> setSelection(
                                        when (this) {
                                            SelectionType.From -> selection.copy(fromDate = date)
                                            SelectionType.To -> Selection.Range(
                                                selection.fromDate,
                                                date
                                            )
                                        }
                                    )

                                    is Selection.Range -> {
                                        when (this) {
                                            // In From mode with a range from the 10th to the 20th,
                                            // tapping the 25th restarts as the 25th with no end.
                                            // Tapping the 15th gives the 15th to the 20th and
                                            // switches to To. Tapping the 5th or the 20th only
                                            // moves the start.
                                            SelectionType.From -> {
                                                val toDate = selection.toDate
                                                val fromDate = selection.fromDate
                                                if (toDate != null) {
                                                    if (date > toDate) {
                                                        setSelection(
                                                            selection.copy(
                                                                fromDate = date,
                                                                toDate = null,
                                                            )
                                                        )
                                                    } else if (fromDate < date && date < toDate) {
                                                        // Moving the start inside the range continues with picking the end date
                                                        setSelection(
                                                            selection.copy(fromDate = date)
                                                        )
                                                        setSelectionType(SelectionType.To)
                                                    } else {
                                                        setSelection(
                                                            selection.copy(fromDate = date)
                                                        )
                                                    }
                                                } else {
                                                    // With no end date yet, From mode just moves the
                                                    // start and keeps the end empty.
                                                    setSelection(
                                                        selection.copy(
                                                            fromDate = date,
                                                            toDate = null,
                                                        )
                                                    )
                                                }
                                            }

                                            SelectionType.To -> {
                                                // To mode sets the end date and leaves the selection
                                                // type unchanged.
                                                setSelection(
                                                    selection.copy(toDate = date)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
    }

    /**
     * The index is stored without clamping; the previous and next flags above assume it stays
     * within 0 to monthCount - 1.
     */
    override fun scrollToMonth(index: Int) {
        monthIndex.value = index
    }

    override fun setSelectionType(type: SelectionType) {
        selectionTypeState.value = type
    }

    override fun changeSelectionToSingle(expanded: Boolean?) {
        // A range collapses to a Single on its start date, dropping any end date.
        if (selection is Selection.Range) {
            setSelection(Selection.Single(selection.fromDate))
        }

        // Reads selection after the update above, so the view scrolls to the month of the new
        // single date.
        scrollToMonth(monthIndexOf(selection))

        // A null expanded leaves the current expanded flag as it is.
        expanded?.let { setExpanded(it) }

        setSelectionType(SelectionType.From)
    }

    override fun clearSelection() {
        // A single date becomes an open Range on the same start, and a Range keeps both of its
        // dates; in either case the calendar collapses.
        if (selection is Selection.Single) {
            setSelection(Selection.Range(selection.fromDate, null))
        }
        setExpanded(false)
    }

    /**
     * Returns 0 for a null selection; a fromDate before startFrom gives a negative index.
     */
    private fun monthIndexOf(selection: Selection?): Int {
        return selection?.fromDate?.let { date ->
            startFrom.monthsUntil(date)
        } ?: 0
    }

    private fun setExpanded(value: Boolean) {
        isExpanded.value = value
    }

    fun setSelection(value: Selection) {
        selectionState.value = value
    }
}

/**
 * Passes selectionType and index on as the constructor's initial values; the returned object is
 * exposed only as CalendarState.
 */
fun createCalendarStateImpl(
    labels: CalendarsLabels,
    clock: Clock,
    firstDayOfTheWeek: DayOfWeek,
    weekendDays: Array<DayOfWeek>,
    timeZone: TimeZone,
    showAdjacentDays: Boolean,
    startFrom: LocalDate,
    endDate: LocalDate?,
    monthCount: Int,
    startingSelection: Selection,
    expanded: Boolean,
    selectionType: SelectionType?,
    index: Int?,
): CalendarState =
    CalendarStateImpl(
        labels = labels,
        clock = clock,
        timeZone = timeZone,
        firstDayOfTheWeek = firstDayOfTheWeek,
        weekendDays = weekendDays,
        showAdjacentDays = showAdjacentDays,
        startFrom = startFrom,
        endDate = endDate,
        monthCount = monthCount,
        startingSelection = startingSelection,
        expanded = expanded,
        initialSelectionType = selectionType,
        initialMonthIndex = index,
    )
