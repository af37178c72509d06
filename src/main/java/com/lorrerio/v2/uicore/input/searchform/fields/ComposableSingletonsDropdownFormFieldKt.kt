/*
 * Holds reusable composable lambdas for the dropdown form field: an empty block, and a preview
 * whose chosen suggestion lives in remembered state, is fed to DropdownFormField and is replaced
 * by its onSelected callback.
 */
package com.lorrerio.v2.uicore.input.searchform.fields

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.lorrerio.v2.uicore.menu.Suggestion

object ComposableSingletonsDropdownFormFieldKt {

    /**
     * Draws nothing, so it fits any composable slot that must be filled but should stay blank.
     */
    val emptyContent: @Composable () -> Unit = {}

    // Sample dropdown with three suggestions; selecting one stores it as the current selection.
    val dropdownFormFieldPreviewContent: @Composable () -> Unit = {
        var selectedSuggestion by remember { mutableStateOf<Suggestion?>(null) }
        val suggestions = listOf(Suggestion("1"), Suggestion("2"), Suggestion("3"))
        DropdownFormField(
            label = "Test",
            suggestions = suggestions,
            selected = selectedSuggestion,
            onSelected = { selectedSuggestion = it }
        )
    }

    /**
     * Wraps the sample in a Material Surface, which gives it a background and content colour.
     */
    val dropdownFormFieldPreview: @Composable () -> Unit = {
        Surface(content = dropdownFormFieldPreviewContent)
    }
}
