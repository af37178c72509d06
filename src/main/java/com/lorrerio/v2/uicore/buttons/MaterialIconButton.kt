/*
 * Wraps Material's IconButton so the icon's tint follows the enabled flag. Enabled buttons tint
 * their content with the theme's primary color, while disabled buttons keep the content color
 * already in scope.
 */
package com.lorrerio.v2.uicore.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun MaterialIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, interactionSource = interactionSource) {
        val contentColor = if (enabled) {
            MaterialTheme.colors.primary
        } else {
            LocalContentColor.current
        }
        // The chosen color reaches only this button's content, not siblings or the caller's tree.
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}
