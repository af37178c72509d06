/*
 * A Material TopAppBar for dialogs. The close icon calls navigateUp, and the clear-all text button
 * exists only while clearAll is true and calls clearFilters. Turning clearAll off removes the
 * button from the layout instead of disabling it.
 */
package com.lorrerio.v2.commonUi

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Dialog bar: close on the left, "clear all" on the right while something is selected. */
@Composable
fun BaseDialogToolbar(
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    title: String,
    clearAll: Boolean,
    clearFilters: () -> Unit,
) {
    // The title is shown as given, and the button label comes from the common_ui_clear_all string.
    TopAppBar(
        modifier = modifier,
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = navigateUp) { Icon(Icons.Filled.Close, contentDescription = null) } },
        actions = {
            if (clearAll) TextButton(onClick = clearFilters) { Text(stringResource(R.string.common_ui_clear_all)) }
        },
    )
}
