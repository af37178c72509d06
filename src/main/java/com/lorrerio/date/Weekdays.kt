package com.lorrerio.date

import android.icu.util.Calendar
import java.time.DayOfWeek
import java.util.Locale

/** The working days of the week in the locale's region (Monday to Friday in most). */
fun weekdays(locale: Locale): Array<DayOfWeek> {
    val calendar = Calendar.getInstance(locale)
    // java.time counts Monday as 1 and Sunday as 7; ICU counts Sunday as 1 and Saturday as 7.
    return DayOfWeek.values()
        .filter { calendar.getDayOfWeekType(it.value % 7 + 1) == Calendar.WEEKDAY }
        .toTypedArray()
}
