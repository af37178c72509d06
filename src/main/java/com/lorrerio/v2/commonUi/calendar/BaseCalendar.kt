package com.lorrerio.v2.commonUi.calendar

import kotlinx.datetime.LocalDate

/** The date picker's model: what the user has picked. */
object BaseCalendar {
    sealed class Selection {
        abstract val startDate: LocalDate?

        /** One date (one-way trip). */
        data class Single(val value: LocalDate?) : Selection() {
            override val startDate: LocalDate? get() = value
        }

        /** A start and an end date (round trip). */
        data class Range(override val startDate: LocalDate?, val endDate: LocalDate?) : Selection()
    }
}
