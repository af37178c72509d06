/*
 * Wraps caller content in a full-screen dialog whose card stacks a confirm toolbar above that
 * content, so cancel and confirm actions sit in one place.
 */
package com.lorrerio.v2.uicoreandroid.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lorrerio.v2.uicoreandroid.BaseDialogConfirmToolbar

@Composable
fun BaseFullScreenDialog(
    modifier: Modifier = Modifier,
    confirmEnabled: Boolean = true,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Dismissing with back or an outside tap runs onCancel, the same callback as the toolbar's
    // cancel; turning off the platform default width lets the modifier size the card.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(modifier) {
            Column {
                BaseDialogConfirmToolbar(
                    onCancel = onCancel,
                    enabled = confirmEnabled,
                    elevation = 0.dp,
                    onConfirm = onConfirm,
                )
                content()
            }
        }
    }
}
