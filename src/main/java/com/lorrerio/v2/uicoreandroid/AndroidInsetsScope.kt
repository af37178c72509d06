/*
 * Supplies the Android InsetsScope, whose navigationBarsPadding modifier pads content by the
 * navigation-bar window insets read from the accompanist LocalWindowInsets.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal class AndroidInsetsScope : InsetsScope {
    override fun Modifier.navigationBarsPadding(): Modifier =
        then(
            Modifier.composed {
                // Top is left out, so only the bottom, start and end navigation-bar insets become
                // padding; composed reads the composition local only when the modifier is applied.
                val paddingValues = rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.navigationBars,
                    applyBottom = true,
                    applyStart = true,
                    applyTop = false,
                    applyEnd = true
                )
                padding(paddingValues)
            }
        )
}
