/*
 * Gives search form content three ready-made composables on top of a column scope: a search
 * button, an outlined add-flight button and a fixed-height spacer. They are default interface
 * methods, so any implementer, such as the delegating wrapper, gets them without overriding
 * anything.
 */
package com.lorrerio.v2.uicore.input.searchform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.buttons.TransactionButton

interface SearchFormScope: ColumnScope {
    @Composable
    public fun TransactionButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // This member takes no content parameter, so a call passing content resolves to the
        // imported TransactionButton rather than recursing.
        TransactionButton(
            content = {
                Icon(
                    Icons.Filled.Search,
                    contentDescription = "Search."
                )
                Text(text = "Search flights")
            },
            onClick = onClick,
            modifier = modifier
        )
    }

    /**
     * Enabled has no default, so every caller must decide whether adding a flight is allowed.
     */
    @Composable
    public fun OutlinedButton(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier,
            content = {
                Icon(
                    Icons.Filled.AddCircleOutline,
                    contentDescription = "Add flight."
                )
                Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
                Text("Add flight")
            },
        )
    }

    @Composable
    fun VerticalSpacer() {
        // Inside SearchForm, whose column already spaces children 8 dp apart, this leaves 24 dp
        // between its neighbours: 8, then 8 of spacer, then 8.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
