/*
 * Draws add and remove icon buttons that pass the click action, modifier and enabled flag straight
 * to MaterialIconButton; the two differ only in icon and spoken description. The preview lambdas
 * show each button once enabled and once disabled, with clicks that do nothing.
 */
package com.lorrerio.v2.uicore.buttons

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IncrementButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    MaterialIconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The content description is what accessibility services announce, since the icon has no
        // visible text.
        Icon(imageVector = Icons.Filled.AddCircleOutline, contentDescription = """Increment.""")
    }
}

@Composable
fun DecrementButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    MaterialIconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(imageVector = Icons.Filled.RemoveCircleOutline, contentDescription = """Decrement.""")
    }
}

val incrementButtonPreview: @Composable () -> Unit = {
    IncrementButton(onClick = {})
}

/**
 * The disabled preview shows the non-primary tint that MaterialIconButton uses when enabled is
 * false.
 */
val incrementButtonPreviewAlt: @Composable () -> Unit = {
    IncrementButton(enabled = false, onClick = {})
}

val decrementButtonPreview: @Composable () -> Unit = {
    DecrementButton(onClick = {})
}

val decrementButtonPreviewAlt: @Composable () -> Unit = {
    DecrementButton(enabled = false, onClick = {})
}
