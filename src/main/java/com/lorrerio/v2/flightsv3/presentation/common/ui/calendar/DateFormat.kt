/*
 * Formats a kotlinx LocalDate as the day and short month name through java.time, optionally adding
 * the weekday.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui.calendar

import java.time.format.DateTimeFormatter

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

internal fun LocalDate.formatDate(
    withWeekday: Boolean = false
): String {
    // Output looks like "05 Mar (Tue)", and the month and weekday names follow the default locale.
    val datePattern = if (withWeekday) "dd MMM (E)" else "dd MMM"
    return DateTimeFormatter.ofPattern(datePattern).format(toJavaLocalDate())
}
