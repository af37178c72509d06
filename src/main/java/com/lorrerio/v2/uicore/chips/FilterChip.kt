/*
 * Draws a selectable chip as a rounded Card holding an optional icon and a text, and ties keyboard
 * focus to the selected flag. When selected turns true, the chip requests focus. When it turns
 * false, the chip drops focus only if it holds it. Clicks, and focus changes that disagree with
 * selected, are passed to the caller through onFocusChange, so the caller is expected to update
 * selected in response. Colors come from the theme, with fixed EskyColor values in light mode.
 */
package com.lorrerio.v2.uicore.chips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorrerio.v2.uicore.theme.EskyColor

@Composable
public fun FilterChip(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: (@Composable () -> Unit)? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    onFocusChange: (Boolean) -> Unit,
) {
    // Remembered so the same requester survives recomposition; it is attached to the Box below,
    // which is what requestFocus moves focus to.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Mirrors the Box's focus state so that deselection clears focus only when this chip holds it,
    // rather than taking focus away from another component.
    val hasFocus = remember { mutableStateOf(false) }

    // Keep the focus in line with the selected state.
    LaunchedEffect(selected) {
        if (selected) {
            focusRequester.requestFocus()
        } else if (hasFocus.value) {
            focusManager.clearFocus(force = true)
        }
    }

    val containerColor = chipBackgroundColor(MaterialTheme.colors)
    val shape = RoundedCornerShape(4.dp)

    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = containerColor,
        border = null
    ) {
        Box(
            modifier = Modifier
                .focusable(enabled)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    hasFocus.value = focusState.isFocused
                    // Reports only mismatches: with selected true, gaining focus is silent but
                    // losing it calls onFocusChange(false); with selected false, gaining focus
                    // calls onFocusChange(true).
                    if (selected != focusState.isFocused) onFocusChange(focusState.isFocused)
                }
                .clickable(
                    enabled = enabled,
                    onClick = { onFocusChange(true) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A given icon sits to the left of the text in the Row.
                icon?.invoke()
                Text(
                    modifier = Modifier,
                    text = text,
                    color = chipContentColor(MaterialTheme.colors),
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Composable
public fun chipContentColor(colors: Colors): Color = chipTextColor(colors)

/**
 * The dark theme uses the Material surface color instead of the fixed chip background.
 */
@Composable
private fun chipBackgroundColor(colors: Colors): Color =
    if (colors.isLight) EskyColor.chipBackground else MaterialTheme.colors.surface

@Composable
private fun chipTextColor(colors: Colors): Color =
    if (colors.isLight) EskyColor.textColor() else MaterialTheme.colors.onSurface
