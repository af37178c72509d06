/*
 * An inline value class wrapping a LocalDate, ordered by its calendar date.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

import kotlinx.datetime.LocalDate

@JvmInline
value class DateCriteria(
    val date: LocalDate
) : Comparable<DateCriteria> {
    override fun compareTo(other: DateCriteria): Int = date.compareTo(other.date)
}
