/*
 * Shows a sign-out confirmation alert; the caller decides when it is shown and must stop composing
 * it after either callback, as neither button hides it.
 */
package com.lorrerio.v2.commonUi.dialogs.logout

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.commonUi.R

/** Asks whether to sign out. */
@Composable
fun LogoutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The cancel button and the dialog's own dismiss requests both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.common_ui_logout_question)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_ui_logout)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_ui_cancel)) } },
    )
}
