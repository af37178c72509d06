/*
 * Renders a read-only outlined text field that opens a menu of suggestions and reports the one the
 * user picks. Focus and the expanded flag drive each other: gaining focus sets expanded, and each
 * change of expanded either requests focus or force-clears it. The field's measured size is kept
 * in state so the menu can match its width. Picking an item updates the shown text, calls
 * onSelected, then collapses the menu.
 */
package com.lorrerio.v2.uicore.input.searchform.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.toSize
import com.lorrerio.v2.uicore.menu.Suggestion
import com.lorrerio.v2.uicore.theme.textFieldColors

@Composable
fun DropdownFormField(
    modifier: Modifier = Modifier,
    label: String,
    leadingIcon: @Composable () -> Unit = { },
    suggestions: List<Suggestion>,
    selected: Suggestion?,
    onSelected: (suggestion: Suggestion) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Starts at zero, so the menu is zero wide until the first layout pass measures the field.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Keyed on selected, so a new selection from the caller resets the shown text, while a local
    // pick sets it at once without waiting for the caller.
    val selectedText = remember(selected) { mutableStateOf(selected?.text ?: "") }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown
    // Runs on each change of expanded; force-clearing focus on collapse makes onFocusChanged
    // report false, which keeps expanded false.
    LaunchedEffect(key1 = expanded) {
        if (expanded) focusRequester.requestFocus()
        else focusManager.clearFocus(force = true)
    }

    Box {
        // Shows empty text while open and the selected text otherwise; readOnly plus the empty
        // onValueChange keep typing from changing it.
        OutlinedTextField(
            modifier = Modifier
                .then(modifier)
                .focusRequester(focusRequester)
                .onFocusChanged { expanded = it.isFocused }
                .onGloballyPositioned { textFieldSize = it.size.toSize() },
            value = if (expanded) "" else selectedText.value,
            onValueChange = { },
            leadingIcon = leadingIcon,
            label = { Text(label) },
            readOnly = true,
            trailingIcon = {
                Icon(
                    icon, "contentDescription",
                    Modifier.clickable { expanded = !expanded }
                )
            },
            colors = textFieldColors(),
        )
        DropdownMenu(
            modifier = with(LocalDensity.current) {
                // Gives the menu the text field's width, converted from pixels to dp with the
                // current density.
                Modifier.width(
                    textFieldSize.width.toDp()
                )
            },
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            suggestions.forEach {
                // Only the item equal to selected gets the 15% primary tint; equality is
                // Suggestion's own equals.
                val background =
                    if (it == selected)
                        Modifier.background(color = MaterialTheme.colors.primary.copy(alpha = .15f))
                    else
                        Modifier
                // Sets the text before calling onSelected, then collapses, which through the
                // effect above clears focus.
                DropdownMenuItem(
                    modifier = Modifier.then(background),
                    onClick = {
                        selectedText.value = it.text
                        onSelected(it)
                        expanded = false
                    }
                ) {
                    Text(it.text)
                }
            }
        }
    }
}
