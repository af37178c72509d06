/*
 * Puts the pax form inside a base dialog titled from the state, with a subtitle above the form and
 * a caption footer below it. The dialog only reads PaxFormDialogState. Its cancel and confirm
 * callbacks take no arguments, so the caller must read the edited values from state.form itself
 * once confirm fires.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.uicore.dialogs.BaseDialog

@Composable
fun PaxFormDialog(
    modifier: Modifier = Modifier,
    state: PaxFormDialogState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Confirm is enabled only while the form has no errors, and a dismiss request is handled the
    // same as cancel.
    BaseDialog(
        modifier = modifier,
        confirmEnabled = state.form.errors.isEmpty(),
        title = state.title,
        cancelLabel = stringResource(android.R.string.cancel),
        confirmLabel = stringResource(android.R.string.ok),
        onCancel = onCancel,
        onConfirm = onConfirm
    ) {
        // The subtitle and footer are padded with contentPadding, which the form also receives as
        // its values argument.
        Text(state.subtitle, Modifier.padding(contentPadding), style = MaterialTheme.typography.subtitle1)
        PaxForm(
            modifier = Modifier.fillMaxWidth(),
            values = contentPadding,
            state = state.form
        )
        Text(state.footer, Modifier.padding(contentPadding), style = MaterialTheme.typography.caption)
    }
}
