/*
 * Wraps a Material button that always fills its parent's width and, while showPlaceholder is true,
 * is covered by the shimmer skeleton in the 4 dp placeholder shape; the click, enabled state,
 * colours and row content pass straight through.
 */
package com.lorrerio.v2.commonUi.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyShape

/** The full-width button that moves the user on in a transaction (search, book). */
@Composable
fun TransactionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = false,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // The placeholder modifier comes last, so the skeleton covers the full-width button.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().placeholder(showPlaceholder, EskyShape.placeholderShape),
        enabled = enabled,
        colors = colors,
        content = content,
    )
}
