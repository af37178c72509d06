/*
 * Builds the search-results toolbar's date chip from an optional start and end date, and a thin
 * grey vertical divider that separates chip groups. When both dates are null the joined label is
 * empty, so ifEmpty passes null and the chip shows only its icon. When only the end date is set,
 * that date alone becomes the label.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightssearchresulttoolbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.atoms.chip.Chip
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import kotlinx.datetime.LocalDate

/** The trip's dates as a chip: "12.05" one way, "12.05 - 19.05" with a return. */
@Composable
internal fun DateChip(
    modifier: Modifier = Modifier,
    startDate: LocalDate?,
    endDate: LocalDate?,
    onClick: () -> Unit,
) = Chip(
    modifier = modifier,
    leadingIcon = Icons.Filled.DateRange,
    label = listOfNotNull(startDate, endDate).joinToString(" - ") { it.shortText() }.ifEmpty { null },
    onClick = onClick,
)

/**
 * Day and month are zero-padded to two digits, so the 3rd of July becomes "03.07". The year is
 * never shown.
 */
private fun LocalDate.shortText() = "%02d.%02d".format(dayOfMonth, monthNumber)

/** Sets the sorting and filter chips apart from the search chips. */
@Composable
internal fun FilterListDivider() = Divider(
    modifier = Modifier.padding(vertical = 4.dp).height(26.dp).width(1.dp),
    color = DesignSystemColors.gray40,
)
