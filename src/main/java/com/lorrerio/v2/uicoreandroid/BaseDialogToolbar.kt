/*
 * Builds a dialog header: an elevated surface holding an app bar with a close button, plus
 * optional caller content below it. BaseDialogToolbar does the layout. The confirm and clear
 * variants pass it all their arguments and fill its actions slot with one button. That button
 * calls the caller's callback and is enabled or disabled by the caller's enabled flag. No state is
 * kept here, so every change comes from the caller's parameters and callbacks.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The modifier goes to the inner Column, not the Surface, so caller sizing and padding sit inside
 * the shadowed area. Elevation, 12.dp by default, applies only to the Surface.
 */
@Composable
fun BaseDialogToolbar(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    title: String? = null,
    elevation: Dp = 12.dp,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    // The Surface's elevation casts one shadow around both the app bar and any content placed
    // below it.
    Surface(
        elevation = elevation
    ) {
        Column(
            modifier = modifier
        ) {
            // The app bar is transparent with zero elevation so that the enclosing Surface
            // supplies both the background and the single shadow. Title and icons take the content
            // colour derived for the surface colour.
            TopAppBar(
                title = {
                    if (title != null) {
                        // When title is null the title slot stays empty, but the close icon and
                        // the actions still show.
                        Text(
                            text = title,
                            style = MaterialTheme.typography.h6
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = onCancel
                    ) {
                        // Tapping close only calls onCancel, so closing or hiding the dialog is
                        // left to the caller.
                        Icon(
                            Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                },
                actions = actions,
                backgroundColor = Color.Transparent,
                contentColor = contentColorFor(backgroundColor = MaterialTheme.colors.surface),
                elevation = 0.dp
            )
            // Optional content shown below the app bar
            content?.invoke(this)
        }
    }
}

/**
 * Here enabled affects only the confirm Button, and the close button always stays active. The
 * confirm action is a filled Button rather than an IconButton, so it takes the theme's button
 * colours.
 */
@Composable
fun BaseDialogConfirmToolbar(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    title: String? = null,
    enabled: Boolean,
    elevation: Dp = 12.dp,
    onConfirm: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) = BaseDialogToolbar(
    modifier = modifier,
    onCancel = onCancel,
    title = title,
    elevation = elevation,
    actions = {
        Button(
            onClick = onConfirm,
            enabled = enabled
        ) {
            Icon(
                Icons.Default.Check,
                contentDescription = null
            )
        }
    },
    content = content
)

/**
 * This has the same shape as the confirm variant, but the action is a borderless IconButton
 * showing a delete icon. When enabled is false, only that icon is disabled.
 */
@Composable
fun BaseDialogClearToolbar(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    title: String? = null,
    enabled: Boolean,
    elevation: Dp = 12.dp,
    onClear: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) = BaseDialogToolbar(
    modifier = modifier,
    onCancel = onCancel,
    title = title,
    elevation = elevation,
    actions = {
        IconButton(
            onClick = onClear,
            enabled = enabled
        ) {
            // As with the other icons here, contentDescription is null, so the action is
            // identified only by its icon.
            Icon(
                Icons.Default.Delete,
                contentDescription = null
            )
        }
    },
    content = content
)
