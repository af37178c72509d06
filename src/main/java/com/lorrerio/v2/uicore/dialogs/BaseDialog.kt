/*
 * Shows a modal dialog as a card holding an optional bold title, caller content and a trailing row
 * of cancel and confirm buttons. The content runs with a BaseDialogScope built by createScope from
 * the card's Column. Tapping outside the dialog calls the same onCancel as the cancel button.
 */
package com.lorrerio.v2.uicore.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun BaseDialog(
    modifier: Modifier = Modifier,
    confirmEnabled: Boolean = true,
    title: String? = null,
    cancelLabel: String,
    confirmLabel: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable (BaseDialogScope.() -> Unit)
) {
    // With usePlatformDefaultWidth off, the card sets its own width, and its 32dp horizontal
    // padding keeps it inset from the window sides.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = modifier.padding(horizontal = 32.dp)
        ) {
            Column {
                title?.let { Title(it) }
                // The content is placed between the title and the buttons, because the scope wraps
                // this Column's ColumnScope.
                createScope(this).content()
                // Action buttons aligned to the end of the dialog
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp)
                        .padding(top = 4.dp)
                ) {
                    OutlinedButton(
                        content = { Text(cancelLabel.uppercase()) },
                        onClick = onCancel,
                        border = null
                    )
                    // Only confirm depends on confirmEnabled; cancel stays clickable at all times.
                    OutlinedButton(
                        content = { Text(confirmLabel.uppercase()) },
                        onClick = onConfirm,
                        enabled = confirmEnabled,
                        border = null
                    )
                }
            }
        }
    }
}

/**
 * Column modifiers such as align and weight keep working inside dialog content because this scope
 * passes them to the Column.
 */
internal fun createScope(
    columnScope: ColumnScope
): BaseDialogScope = BaseDialogScopeInstance(
    columnScope
)

@Composable
private fun Title(title: String) {
    Text(
        title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        style = TextStyle(
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
        )
    )
}
