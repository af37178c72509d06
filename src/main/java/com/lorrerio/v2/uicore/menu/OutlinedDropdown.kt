/*
 * Shows an outlined button with the current selection's text and an arrow, and a menu of
 * suggestions that opens under it at the button row's width. The stateless overload takes the open
 * flag and its setter from the caller. The other overload keeps that flag in remembered state and
 * passes everything to the stateless one. Choosing an entry other than the current one closes the
 * menu, updates the shown text at once and reports the new suggestion.
 */
package com.lorrerio.v2.uicore.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.toSize

/**
 * Use this overload when only this composable needs to open and close the menu; it starts
 * collapsed.
 */
@Composable
fun OutlinedDropdown(
    modifier: Modifier = Modifier,
    suggestions: List<Suggestion>,
    selected: Suggestion?,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onSurface),
    onSelected: (Suggestion) -> Unit,
) {
    // The flag survives recomposition but goes back to false when the dropdown leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }

    OutlinedDropdown(
        modifier = modifier,
        suggestions = suggestions,
        expanded = expanded,
        onExpanded = { expanded = it },
        contentPadding = contentPadding,
        colors = colors,
        selected = selected,
        onSelected = onSelected
    )
}

/**
 * The caller owns the open state, so the button, a dismissal and each item click all work by
 * calling onExpanded.
 */
@Composable
fun OutlinedDropdown(
    modifier: Modifier = Modifier,
    suggestions: List<Suggestion>,
    expanded: Boolean,
    onExpanded: (Boolean) -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onSurface),
    selected: Suggestion?,
    onSelected: (Suggestion) -> Unit
) {
    // Up Icon when expanded and down icon when collapsed
    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    // Keyed on selected, so a new selection from the parent resets the label to its text, and null
    // gives an empty label. A click in the menu sets it directly, so the label changes before the
    // parent passes the new selection back.
    var selectedText by remember(selected) { mutableStateOf(selected?.text.orEmpty()) }

    // Variable to store the anchor row size so we can set the same size to
    // dropdown menu later
    var anchorSize by remember { mutableStateOf(Size.Zero) }

    // The Box is the anchor, so DropdownMenu opens relative to it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Runs after every layout and stores the size in pixels; changing this state
                    // recomposes the menu with the new width.
                    anchorSize = it.size.toSize()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes the opposite of the current flag, so clicking while the menu is open closes
            // it.
            OutlinedButton(
                onClick = {
                    onExpanded.invoke(!expanded)
                },
                colors = colors,
                contentPadding = contentPadding
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = selectedText)
                    Icon(icon, contentDescription = "contentDescription")
                }
            }
        }

        // A dismissal, such as a tap outside the menu, only closes it and leaves the selection as
        // it is.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpanded.invoke(false) },
            modifier = Modifier.width(
                with(LocalDensity.current) {
                    // The row was measured in pixels, so it is converted to dp. For example,
                    // 300 px at density 2 gives 150 dp. Modifier.width sets only the width to the
                    // row's width, which is zero before the first layout.
                    anchorSize.width.toDp()
                }
            )
        ) {
            // Each entry is compared with selected through Suggestion's equals, so every entry
            // equal to it is highlighted.
            suggestions.forEach { suggestion ->
                val isSelected = suggestion == selected

                val rowModifier = Modifier
                    .then(
                        if (isSelected) {
                            // Tints the selected row with the primary color at 15% alpha.
                            Modifier.background(MaterialTheme.colors.primary.copy(alpha = .15f))
                        } else Modifier
                    )

                // The menu always closes first. Picking the entry that is already selected does
                // nothing more and does not call onSelected.
                val onItemClick = {
                    onExpanded.invoke(false)

                    if (suggestion != selected) {
                        selectedText = suggestion.text
                        onSelected.invoke(suggestion)
                    }
                }

                DropdownMenuItem(
                    onClick = onItemClick,
                    modifier = rowModifier,
                ) {
                    Text(suggestion.text)
                }
            }
        }
    }
}
