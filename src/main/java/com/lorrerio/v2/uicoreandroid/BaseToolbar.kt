/*
 * Builds a screen toolbar as an elevated Surface holding a Column: first a transparent TopAppBar
 * with the title, caller actions and a back arrow that calls onBack, then an optional horizontally
 * scrolling row. The Surface alone supplies background and elevation, so the bar and the extra row
 * share one shadow. The bar is pushed below the status bar using Accompanist insets, which read as
 * zero unless an ancestor such as BaseScreen provides ProvideWindowInsets.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Basic Material Design toolbar with transparent background, placed on an
 * elevated surface and padded below the status bar.
 *
 * Optional extra content is shown in a horizontally scrollable row below it.
 */
@Composable
fun BaseToolbar(
    title: String,
    elevation: Dp = 12.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit,
    extraContent: (@Composable () -> Unit)? = null
) {
    Surface(
        elevation = elevation
    ) {
        Column {
            // Background is transparent and elevation is 0 so the bar blends into the Surface
            // instead of drawing a second shadow inside it.
            TopAppBar(
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                title = {
                    Text(text = title)
                },
                modifier = Modifier
                    .composed {
                        // The padding is built in composed because rememberInsetsPaddingValues
                        // must run in composition; only applyTop is set, so a 24dp status bar
                        // gives 24dp of top padding and no side or bottom padding.
                        padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
                    },
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(id = R.string.common_go_back)
                            )
                        }
                    )
                },
                actions = actions
            )

            // The row is emitted only when extraContent is given, so toolbars without it get no
            // empty scrollable strip.
            if(extraContent != null) {
                Row(modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                ){
                    extraContent()
                }
            }
        }
    }
}
