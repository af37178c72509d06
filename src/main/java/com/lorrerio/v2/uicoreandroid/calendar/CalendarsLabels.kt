/*
 * Holds the label texts for the from and to sides of the calendar.
 */
package com.lorrerio.v2.uicoreandroid.calendar

data class CalendarsLabels(
    val fromLabel: String,
    val toLabel: String,
)
