/*
 * Shows content in a dialog that fills the whole window, under a top bar with a close icon and,
 * while visible is true, a confirm text button. The close icon and the dialog's own dismiss
 * requests both go to onDismissRequest; the confirm button only calls onSubmit and does not close
 * the dialog itself.
 */
package com.lorrerio.v2.commonUi.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lorrerio.v2.commonUi.R

/**
 * Full-screen dialog: close on the left, a confirm action on the right shown while [visible]
 * (the content holds something to submit), then the content.
 */
@Composable
fun BaseFullScreenDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onSubmit: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Without usePlatformDefaultWidth = false the platform caps the dialog width and fillMaxSize
    // could not span the screen.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier.fillMaxSize()) {
            Column {
                TopAppBar(
                    title = {},
                    navigationIcon = { IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = null) } },
                    actions = {
                        if (visible) TextButton(onClick = onSubmit, modifier = Modifier.testTag("DialogSubmit")) {
                            Text(stringResource(R.string.common_ui_confirm))
                        }
                    },
                )
                // The content goes in the Column under the bar, so it gets the height the bar
                // leaves.
                content()
            }
        }
    }
}
