/*
 * Wraps Material's Scaffold with an EskyToolbar top bar carrying the title and back callback, and
 * passes the caller's scaffold state and content straight through.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorrerio.v2.commonUi.EskyToolbar

@Composable
fun FSScaffold(
    scaffoldState: ScaffoldState,
    title: String,
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // navigationBarsPadding insets the whole scaffold, so its content and snackbars are not drawn
    // under the system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            EskyToolbar(
                title = title,
                onBack = onBack,
            )
        },
        content = content,
    )
}
