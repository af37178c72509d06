/*
 * Draws a bordered field with the selected entry's text and an arrow, with a DropdownMenu anchored
 * to it. Whether the menu is open is local remembered state; picking an entry closes the menu and
 * reports the entry through onSelected, and the field only shows a new entry once the caller
 * passes it back as selectedSuggestion.
 */
package com.lorrerio.v2.commonUi.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One entry of an [OutlinedDropdown]. */
data class Suggestion(val text: String)

/** Outlined field showing the selected entry; a tap opens the list of [suggestions]. */
@Composable
fun OutlinedDropdown(
    modifier: Modifier = Modifier,
    suggestions: List<Suggestion>,
    selectedSuggestion: Suggestion,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    selectedSuggestionBackgroundColor: Color = Color.Transparent,
    onSelected: (Suggestion) -> Unit,
) {
    /**
     * Kept here rather than passed in, so callers cannot open or close the menu.
     */
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        // Border, then clickable, then padding: the border and ripple cover the whole field and
        // the padding falls inside them.
        Row(
            Modifier.fillMaxWidth()
                .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.3f), MaterialTheme.shapes.small)
                .clickable { expanded = true }
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text the width the arrow leaves, keeping the arrow at the end.
            Text(selectedSuggestion.text, Modifier.weight(1f))
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Suggestion is a data class, so equal text marks an entry as selected; two entries
            // with the same text would both be highlighted.
            suggestions.forEach { suggestion ->
                DropdownMenuItem(
                    modifier = if (suggestion == selectedSuggestion) Modifier.background(selectedSuggestionBackgroundColor) else Modifier,
                    onClick = { expanded = false; onSelected(suggestion) },
                ) { Text(suggestion.text) }
            }
        }
    }
}
