/*
 * Represents a calendar selection as either one date or a start date with an optional end. Each
 * variant answers whether a date is inside it, whether a date is an endpoint, and whether the
 * selection is complete.
 */
package com.lorrerio.v2.uicoreandroid.calendar

import kotlinx.datetime.LocalDate

sealed class Selection {
    abstract val fromDate: LocalDate

    abstract fun containsDate(date: LocalDate): Boolean

    abstract fun isEndpoint(date: LocalDate): Boolean

    abstract fun isComplete(): Boolean

    data class Single(
        override val fromDate: LocalDate,
    ) : Selection() {
        private val complete: Boolean = true

        override fun containsDate(date: LocalDate): Boolean = date == this.fromDate

        override fun isEndpoint(date: LocalDate): Boolean = date == this.fromDate

        override fun isComplete(): Boolean = complete
    }

    data class Range(
        override val fromDate: LocalDate,
        val toDate: LocalDate?,
    ) : Selection() {

        private val hasToDate: Boolean = toDate != null

        /**
         * Both ends are inclusive; an open range contains only its start date.
         */
        override fun containsDate(date: LocalDate) =
            if (toDate != null) date <= toDate && date >= fromDate else date == fromDate

        override fun isEndpoint(date: LocalDate) = date == fromDate || date == toDate

        /**
         * A Single is always complete; a Range is complete only once toDate is set.
         */
        override fun isComplete(): Boolean = hasToDate
    }
}
