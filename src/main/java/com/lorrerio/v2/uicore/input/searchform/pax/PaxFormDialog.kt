package com.lorrerio.v2.uicore.input.searchform.pax

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorrerio.v2.uicore.dialogs.BaseDialog

@Composable
fun PaxFormDialog(
    modifier: Modifier = Modifier,
    state: PaxFormDialogState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The dialog shows only while the form has no errors, and a dismiss request is handled the
    // same as cancel.
    BaseDialog(
        modifier = modifier,
        visible = state.form.errors.isEmpty(),
        title = state.title,
        subtitle = state.subtitle,
        footer = state.footer,
        onDismissRequest = onCancel,
        onAccept = onConfirm
    ) {
        renderPaxForm(
            modifier = Modifier.Companion.n(),
            contentPadding = contentPadding,
            form = state.form
        )
    }
}
