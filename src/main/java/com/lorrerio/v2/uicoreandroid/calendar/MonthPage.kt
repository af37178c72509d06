/*
 * Draws one calendar month in Compose as a month/year title, a header of narrow weekday names
 * rotated to start at the chosen first day, and one row per week of the given Month. Each date
 * inside the month becomes a clickable DayCell. Its text colour, enabled state and decoration come
 * from today's date (read from the supplied Clock and TimeZone), the weekendDays set and the
 * Selection. Days that fall outside the month render as blank spacers. Selected cells are drawn by
 * SelectedDay, which styles range endpoints differently from dates inside the range.
 */
package com.lorrerio.v2.uicoreandroid.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.uicore.theme.EskyColor

import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

/**
 * Shared cell dimensions for day cells, weekday headers and row height, so every row lays out the
 * same column widths.
 */
private val cellHeight = 56.dp
private val cellWidth = 49.dp
fun Modifier.cellSize() = this.size(cellWidth, cellHeight)
@Composable
private fun selectedBackgroundColor(colors: Colors): Color {
    // In a light theme a fixed palette colour is used for selected endpoints; in a dark theme the
    // theme's primary colour is used.
    return if (colors.isLight) EskyColor.selectedDayBackground else MaterialTheme.colors.primary
}

@Composable
private fun weekDayColor(): Color = EskyColor.weekDayText

@Composable
private fun defaultDayColor(): Color = MaterialTheme.colors.onBackground

/**
 * Only the month field is compared; it separates the displayed month's dates from padding dates in
 * the week grid.
 */
private fun isInMonth(date: LocalDate, month: java.time.Month): Boolean =
    date.month == month

// Empty cell for a day that belongs to a neighbouring month
@Composable
private fun AdjacentMonthDay(modifier: Modifier = Modifier) {
    // Only the width is set; the enclosing DayRow's fixed height supplies the vertical size, so
    // the blank keeps its column.
    Spacer(modifier.width(cellWidth))
}

@Composable
private fun CurrentDay(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Centres the content in a cell-sized box and adds no colour or shape of its own; styling
    // comes from the content and the surrounding LocalContentColor.
    Box(
        modifier = modifier.cellSize(),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
private fun DayCell(
    modifier: Modifier = Modifier,
    isWeekday: Boolean,
    enabled: Boolean,
    date: LocalDate,
    isToday: Boolean,
    selection: Selection,
    onSelected: (date: LocalDate) -> Unit
) {
    // Remembered so the ripple's interaction state persists across recompositions of this cell.
    val interactionSource = remember { MutableInteractionSource() }
    // Days not listed as weekend days use dayTextColor; weekend days fall back to onBackground.
    val color = if (isWeekday) MaterialTheme.colors.dayTextColor else defaultDayColor()
    // The ripple is unbounded, so it can spread past the cell. When enabled is false the click is
    // ignored entirely and onSelected is never called.
    Box(modifier = modifier
        .cellSize()
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            enabled = enabled,
            onClick = { onSelected(date) }),
        contentAlignment = Alignment.Center
    ) {
        // DayLabel reads this colour through LocalContentColor; SelectedDay installs its own
        // provider that overrides it for selected dates.
        CompositionLocalProvider(LocalContentColor provides color) {
            // Selection takes precedence over today, so a selected current date shows the
            // selection styling rather than CurrentDay.
            if (selection.containsDate(date)) {
                SelectedDay(date = date, selection = selection) {
                    DayLabel(modifier = modifier, date = date, enabled = enabled)
                }
            } else if (isToday) {
                CurrentDay {
                    DayLabel(modifier = modifier, date = date, enabled = enabled)
                }
            } else {
                DayLabel(modifier = modifier, date = date, enabled = enabled)
            }
        }
    }
}

@Composable
private fun DayLabel(modifier: Modifier = Modifier, date: LocalDate, enabled: Boolean) {
    // Disabled days keep the provided colour but at 30% alpha.
    val color = LocalContentColor.current
    Text(
        text = "${date.dayOfMonth}",
        modifier = modifier,
        color = if (enabled) color else color.copy(alpha = .3f),
        style = LocalTextStyle.current.merge(MaterialTheme.typography.body1),
    )
}

@Composable
private fun DayRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The fixed height matches cellHeight, and SpaceEvenly spreads the seven cells across the
    // available width.
    Row(
        modifier = modifier.height(cellHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
private fun MonthLabel(modifier: Modifier = Modifier, date: LocalDate) {
    Text(
        text = "${formatMonthYear(date)}",
        style = LocalTextStyle.current.merge(MaterialTheme.typography.h6),
        modifier = modifier,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun MonthPage(
    modifier: Modifier = Modifier,
    clock: Clock,
    timeZone: TimeZone,
    month: Month,
    weekendDays: Array<DayOfWeek>,
    firstDayOfTheWeek: DayOfWeek,
    selection: Selection,
    onCellSelected: (date: LocalDate) -> Unit
) {
    Box(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MonthLabel(
                modifier = Modifier.padding(top = 14.dp),
                date = month.firstDay
            )
            WeekDays(firstDayOfWeek = firstDayOfTheWeek)
            for (week in month.weeks) {
                DayRow {
                    for (day in week.days) {
                        // Today is derived only from the supplied Clock and TimeZone, and is
                        // re-read for each cell.
                        val today = clock.now().toLocalDateTime(timeZone).date
                        val date = day.date
                        val isToday = date == today
                        // Both conditions must hold. For example, if today is the 10th, the 9th is
                        // disabled even when day.isEnabled is true, and the 10th is enabled only
                        // if day.isEnabled is true.
                        val isEnabled = date >= today && day.isEnabled

                        // Compared against the month of month.firstDay, so week slots belonging to
                        // the previous or next month drop to the else branch.
                        if (isInMonth(date, month.firstDay.month)) {
                            DayCell(
                                isWeekday = !weekendDays.contains(day.date.dayOfWeek),
                                enabled = isEnabled,
                                date = date,
                                isToday = isToday,
                                selection = selection,
                                onSelected = remember<(LocalDate) -> Unit>(isEnabled, onCellSelected) {
                                    {
                                        if (isEnabled) {
                                            onCellSelected.invoke(it)
                                        }
                                    }
                                }
                            )
                        } else {
                            // Out-of-month slots get no label and no click handling.
                            AdjacentMonthDay()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SelectedDay(
    modifier: Modifier = Modifier,
    date: LocalDate,
    selection: Selection,
    content: @Composable () -> Unit
) {
    // Whether the date is an endpoint decides the colours, the clip shape and, for ranges, the
    // arrow markers below.
    val isEndPoint = selection.isEndpoint(date)
    // Dates between the endpoints get a tint at 10% alpha; endpoints get a solid colour.
    val backgroundColor =
        if (!isEndPoint) faintBackgroundColor(MaterialTheme.colors) else selectedBackgroundColor(
            MaterialTheme.colors
        )

    val textColor =
        if (!isEndPoint) MaterialTheme.colors.dayTextColor else MaterialTheme.colors.selectedTextColor

    // Non-endpoint dates are clipped square; endpoints use the theme's small shape.
    val shape: Shape = if (!isEndPoint) {
        RectangleShape
    } else {
        MaterialTheme.shapes.small
    }
    // Overrides the content colour that DayCell provided, so the label inside takes the selection
    // text colour.
    CompositionLocalProvider(LocalContentColor provides textColor) {
        Box(
            modifier = modifier
                .cellSize()
                .clip(shape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            // Range endpoints get an arrow marker pointing into the range
            if (selection is Selection.Range && isEndPoint) {
                // For a one-day range both flags are true, because the same date is both fromDate
                // and toDate.
                val isStart = date == selection.fromDate
                val isEnd = date == selection.toDate
                // A start-only endpoint aligns to the right edge and an end-only endpoint to the
                // left edge, so the marker leans toward the rest of the range. Any other case is
                // centred.
                Row(
                    modifier = Modifier
                        .align(
                            if (isStart && !isEnd)
                                Alignment.CenterEnd
                            else if (!isStart && isEnd)
                                Alignment.CenterStart
                            else
                                Alignment.Center

                        )
                        .wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The arrow is outset 10dp from the edge. In a one-day range the padding is
                    // dropped, and the ">" and "<" sit around the label separated only by the 4dp
                    // spacing.
                    if (isStart) {
                        Text(
                            text = ">",
                            modifier = if (isStart && isEnd) Modifier else Modifier.padding(start = 10.dp)
                        )
                    }
                    content.invoke()
                    if (isEnd) {
                        Text(
                            text = "<",
                            modifier = if (isStart && isEnd) Modifier else Modifier.padding(end = 10.dp)
                        )
                    }
                }
            } else {
                // Non-range selections, and range dates that are not endpoints, show just the
                // label.
                content.invoke()
            }
        }
    }
}

@Composable
private fun WeekDayCell(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier.cellSize(),
        contentAlignment = Alignment.Center
    ) {
        // Filling the width lets TextAlign.Center centre the name within the cell-sized box.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = weekDayColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
private fun WeekDays(modifier: Modifier = Modifier, firstDayOfWeek: DayOfWeek) {
    // Rotate the days so the header starts at firstDayOfWeek
    val firstDayNum = firstDayOfWeek.ordinal
    // DayOfWeek ordinals start at MONDAY = 0. With SUNDAY (ordinal 6) the slices give [SUNDAY] +
    // [MONDAY..SATURDAY].
    val weekDays = DayOfWeek.values()
    val orderedDaysOfWeek = weekDays.slice(firstDayNum until DayOfWeek.values().size) +
            weekDays.slice(0 until firstDayNum)
    // Narrow names from the default locale are uppercased when rendered.
    val weekDaysNames = orderedDaysOfWeek.map { it.getName() }

    Row(
        modifier = modifier.height(cellHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        for (dayName in weekDaysNames) {
            WeekDayCell(text = dayName.uppercase())
        }
    }
}

/**
 * Light themes use a fixed palette colour; dark themes use onSurface.
 */
private val Colors.dayTextColor: Color
    @Composable
    get() = if (isLight) EskyColor.dayText else MaterialTheme.colors.onSurface

/**
 * Text on a selected endpoint uses onPrimary in light themes and onSurface in dark themes.
 */
private val Colors.selectedTextColor: Color
    @Composable
    get() = if (isLight) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface

/**
 * The same hue family as the endpoint background, at 10% alpha, for dates inside a selection.
 */
@Composable
private fun faintBackgroundColor(colors: Colors): Color =
    (if (colors.isLight) EskyColor.dayText else MaterialTheme.colors.primary).copy(alpha = 0.1f)

private fun formatMonthYear(date: LocalDate): String {
    // Numeric month and four-digit year, so month 3 formats as "03" followed by a space and the
    // year.
    val monthYearPattern = "MM yyyy"
    val monthYearFormat = DateTimeFormatter.ofPattern(monthYearPattern)
    return monthYearFormat.format(date.toJavaLocalDate())
}

private fun DayOfWeek.getName(locale: Locale = Locale.getDefault()): String {
    // NARROW names can repeat within a locale; in English, for example, Tuesday and Thursday are
    // both "T".
    return getDisplayName(TextStyle.NARROW, locale)
}
