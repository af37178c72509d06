package com.lorrerio.v2.uicore.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The button that starts a transaction (a search, a booking), in the transaction colours. */
@Composable
fun TransactionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: ButtonColors = TransactionButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, colors = colors, content = content)
}
