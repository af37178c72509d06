/*
 * Keeps the calendar's selection as Compose snapshot state, so composables reading it recompose on
 * change. A CalendarState holds one Selection, a single date or a start and end, plus which end
 * the next tap sets and whether that end is pinned. Taps go through select, which rewrites the
 * Selection and, unless pinned, flips the end to set next; the switch methods convert between the
 * two kinds, keeping the dates that still fit.
 */
package com.lorrerio.v2.commonUi.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.datetime.LocalDate

/**
 * Date picking state of the newer screens: a single date or a range, and which end of a range the
 * next tap sets.
 */
object BaseCalendar {

    sealed class Selection {
        /**
         * Both kinds expose their dates here, so views draw either without checking the kind.
         */
        abstract val departureDate: LocalDate?
        abstract val returnDate: LocalDate?
        abstract fun isCompleted(): Boolean

        data class Single(val value: LocalDate?) : Selection() {
            override val departureDate get() = value
            override val returnDate: LocalDate? get() = null
            override fun isCompleted() = value != null
        }

        data class Range(val startDate: LocalDate?, val endDate: LocalDate?) : Selection() {
            override val departureDate get() = startDate
            override val returnDate get() = endDate
            override fun isCompleted() = startDate != null && endDate != null
        }
    }

    enum class SelectionType { From, To }

    /** None lets taps alternate between the ends of a range; From / To keep setting that end. */
    enum class ForcedSelectionType { None, From, To }

    class CalendarState(selection: Selection, selectionType: SelectionType) {
        /**
         * Private setters leave the methods below as the only way to change the state.
         */
        var selection: Selection by mutableStateOf(selection)
            private set
        var selectionType: SelectionType by mutableStateOf(selectionType)
            private set
        var forcedSelectionType: ForcedSelectionType by mutableStateOf(ForcedSelectionType.None)
            private set

        fun switchToSingleSelection() {
            selection = Selection.Single(selection.departureDate)
        }

        fun switchToRangeSelection() {
            selection = Selection.Range(selection.departureDate, selection.returnDate)
            // With no start yet the next tap must set it; otherwise it sets the end.
            selectionType = if (selection.departureDate == null) SelectionType.From else SelectionType.To
        }

        fun forceSelectionType(type: ForcedSelectionType) {
            forcedSelectionType = type
            when (type) {
                ForcedSelectionType.From -> selectionType = SelectionType.From
                ForcedSelectionType.To -> selectionType = SelectionType.To
                // None only stops the automatic flip; the current end stays as it was.
                ForcedSelectionType.None -> Unit
            }
        }

        /** A tap on [date]: sets the single date, or the end of the range being picked. */
        fun select(date: LocalDate) {
            when (val current = selection) {
                is Selection.Single -> selection = Selection.Single(date)
                is Selection.Range -> {
                    val start = current.startDate
                    // The tap sets the start when From is chosen, when there is no start, or when
                    // it falls before the start. With the 10th to the 15th and To chosen, a tap on
                    // the 8th gives the 8th to the 15th, and one on the 12th gives the 10th to the
                    // 12th.
                    if (selectionType == SelectionType.From || start == null || date < start) {
                        // An end before the new start is dropped; an equal end stays, allowing a
                        // one-day range.
                        selection = Selection.Range(date, current.endDate?.takeIf { it >= date })
                        if (forcedSelectionType == ForcedSelectionType.None) selectionType = SelectionType.To
                    } else {
                        selection = Selection.Range(start, date)
                        if (forcedSelectionType == ForcedSelectionType.None) selectionType = SelectionType.From
                    }
                }
            }
        }
    }
}

/**
 * remember has no keys, so a later selection argument is ignored.
 */
@Composable
fun rememberSingleCalendarState(selection: BaseCalendar.Selection.Single): BaseCalendar.CalendarState =
    remember { BaseCalendar.CalendarState(selection, BaseCalendar.SelectionType.From) }

@Composable
fun rememberRangeCalendarState(
    selection: BaseCalendar.Selection.Range,
    selectionType: BaseCalendar.SelectionType,
): BaseCalendar.CalendarState = remember { BaseCalendar.CalendarState(selection, selectionType) }
