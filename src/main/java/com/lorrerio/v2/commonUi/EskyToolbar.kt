/*
 * Two TopAppBar wrappers. The back-arrow form builds an IconButton that calls onBack and hands it
 * to the general form. The general form places the title, actions and elevation below the status
 * bar inset.
 */
package com.lorrerio.v2.commonUi

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** App bar with a back arrow. */
@Composable
fun EskyToolbar(title: String, onBack: () -> Unit, elevation: Dp = 4.dp, actions: @Composable RowScope.() -> Unit = {}) =
    EskyToolbar(title = title, elevation = elevation, actions = actions, navigationIcon = {
        IconButton(onClick = onBack, modifier = Modifier.testTag("ToolbarBack")) {
            // The auto-mirrored arrow flips in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    })

/** App bar with the caller's navigation icon. */
@Composable
fun EskyToolbar(
    title: String,
    elevation: Dp = 4.dp,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: @Composable () -> Unit,
) {
    // statusBarsPadding keeps the bar clear of the status bar when content draws behind it; both
    // forms default the elevation to 4.dp.
    TopAppBar(
        modifier = Modifier.statusBarsPadding(),
        title = { Text(text = title) },
        navigationIcon = navigationIcon,
        actions = actions,
        elevation = elevation,
    )
}
