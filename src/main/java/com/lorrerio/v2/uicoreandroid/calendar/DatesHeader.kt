/*
 * Renders the top of a date picker: the chosen start date and, when shown, an end date or
 * placeholder, inside a padded box above a divider, while keeping keyboard focus matched to the
 * caller's selection. The caller passes a Selection (single date or range) and a SelectionType; an
 * effect moves focus to the field for that type, and focusing a field reports its type back
 * through selectionTypeChanged. Two remembered flags record which fields have lost focus, and a
 * second effect calls onAllDatesFocusLost once both are set. The private helpers wrap
 * DateFormField and DateFormFieldForLocalDate, and each builds its field with enabled set to true.
 */
package com.lorrerio.v2.uicoreandroid.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicoreandroid.input.searchform.fields.DateFormField
import com.lorrerio.v2.uicoreandroid.input.searchform.fields.DateFormFieldForLocalDate
import kotlinx.datetime.LocalDate

/**
 * The modifier goes to the field or row inside the padded Box, not to the outer Column. The
 * editable flag only changes the Single layout: editable gives one full-width start field, while
 * non-editable adds an end placeholder beside it; Range ignores the flag.
 */
@Composable
fun datesHeader(
    modifier: Modifier = Modifier,
    selection: Selection,
    selectionType: SelectionType,
    fromFieldLabel: String,
    toFieldLabel: String,
    editable: Boolean,
    onToDateCleared: () -> Unit,
    onAllDatesFocusLost: () -> Unit,
    selectionTypeChanged: (SelectionType) -> Unit
) {
    // Both requesters are remembered so each keeps the same instance across recompositions and
    // stays tied to the focusRequester modifier on its field.
    val fromFieldFocusRequester = remember {
        FocusRequester()
    }
    val toFieldFocusRequester = remember {
        FocusRequester()
    }

    // Keyed on both arguments, so the effect restarts and requests focus again whenever either the
    // type or the selection changes. For example, if the caller switches the type from From to To
    // after a start date is picked, focus jumps to the end field; other types leave focus
    // unchanged.
    LaunchedEffect(selectionType, selection) {
        when (selectionType) {
            SelectionType.From -> {
                fromFieldFocusRequester.requestFocus()
            }

            SelectionType.To -> {
                toFieldFocusRequester.requestFocus()
            }

            else -> {}
        }
    }

    // Set when the respective field loses focus; both set means no date field is focused anymore.
    var isFromFieldFocusLost by remember { mutableStateOf(false) }
    var isToFieldFocusLost by remember { mutableStateOf(false) }

    // This effect restarts on every flag change but fires only when both flags are true. Tabbing
    // from the start field to the end field sets the start flag true and the end flag false, so
    // nothing is reported.
    LaunchedEffect(isFromFieldFocusLost, isToFieldFocusLost) {
        if (isFromFieldFocusLost && isToFieldFocusLost) {
            onAllDatesFocusLost()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.padding(bottom = 24.dp),
        ) {
            when (selection) {
                is Selection.Single -> {
                    if (editable) {
                        fromDateField(
                            modifier = modifier
                                .fillMaxWidth()
                                .focusRequester(fromFieldFocusRequester)
                                .onFocusChanged {
                                    // This layout has only one field, so its focus state drives
                                    // both flags. When it loses focus, both flags become true and
                                    // onAllDatesFocusLost runs.
                                    isFromFieldFocusLost = !it.isFocused
                                    isToFieldFocusLost = !it.isFocused
                                },
                            label = fromFieldLabel,
                            date = selection.fromDate,
                        )
                    } else {
                        // The start date sits beside an end placeholder, and focusing either one
                        // still reports a SelectionType. That lets the caller switch to picking
                        // the other date.
                        Row(
                            modifier = modifier.wrapContentWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // weight(1f) on both children splits the row width equally, after the
                            // 8dp gap.
                            fromDateField(
                                modifier = Modifier
                                    .weight(1f)
                                    .focusRequester(fromFieldFocusRequester)
                                    .onFocusChanged {
                                        // A type is reported only when the field gains focus;
                                        // losing focus just updates the flag.
                                        if (it.isFocused) {
                                            selectionTypeChanged(SelectionType.From)
                                        }
                                        isFromFieldFocusLost = !it.isFocused
                                    },
                                label = fromFieldLabel,
                                date = selection.fromDate,
                            )

                            placeholderField(
                                modifier = Modifier
                                    .weight(1f)
                                    .focusRequester(toFieldFocusRequester)
                                    .onFocusChanged {
                                        if (it.isFocused) {
                                            selectionTypeChanged(SelectionType.To)
                                        }
                                        isToFieldFocusLost = !it.isFocused
                                    },
                                label = toFieldLabel,
                            )
                        }
                    }

                }

                is Selection.Range -> {

                    // A range always shows both fields side by side with the same focus wiring as
                    // above, whatever editable is.
                    Row(
                        modifier = modifier,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        fromDateField(
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(fromFieldFocusRequester)
                                .onFocusChanged {
                                    if (it.isFocused) {
                                        selectionTypeChanged(SelectionType.From)
                                    }
                                    isFromFieldFocusLost = !it.isFocused
                                },
                            label = fromFieldLabel,
                            date = selection.fromDate,
                        )

                        // The end date may be null while still unpicked, and its clear icon hands
                        // the reset to the caller.
                        toDateField(
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(toFieldFocusRequester)
                                .onFocusChanged {
                                    if (it.isFocused) {
                                        selectionTypeChanged(SelectionType.To)
                                    }
                                    isToFieldFocusLost = !it.isFocused
                                },
                            label = toFieldLabel,
                            date = selection.toDate,
                            onToDateCleared = onToDateCleared,
                        )
                    }
                }
            }
        }
        // The divider is drawn below the fields in every layout.
        Divider()
    }
}

/**
 * Shows the fixed text "..." where an end date would go, through the string-valued DateFormField
 * rather than the LocalDate variant.
 */
@Composable
private fun placeholderField(
    modifier: Modifier = Modifier,
    label: String,
) {
    DateFormField(
        modifier = modifier,
        label = label,
        enabled = true,
        value = "...",
    )
}

/**
 * Takes a non-null date, since every Selection branch here has a start date.
 */
@Composable
private fun fromDateField(
    modifier: Modifier = Modifier,
    label: String,
    date: LocalDate,
) {
    DateFormFieldForLocalDate(
        modifier = modifier,
        label = label,
        enabled = true,
        date = date,
    )
}

/**
 * Accepts a nullable date for an end date that is not yet chosen. Clicking the cancel icon only
 * calls onToDateCleared, so the field empties only once the caller passes a selection without an
 * end date.
 */
@Composable
private fun toDateField(
    modifier: Modifier = Modifier,
    label: String,
    date: LocalDate?,
    onToDateCleared: () -> Unit,
) {
    DateFormFieldForLocalDate(
        modifier = modifier,
        label = label,
        enabled = true,
        date = date,
        trailingIcon = {
            Icon(
                imageVector = Icons.Rounded.Cancel,
                contentDescription = "Date range.",
                modifier = Modifier.clickable(
                    onClick = onToDateCleared,
                )
            )
        }
    )
}
