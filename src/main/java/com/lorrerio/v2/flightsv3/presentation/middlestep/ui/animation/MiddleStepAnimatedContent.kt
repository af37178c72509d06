/*
 * Shows one of two row contents chosen by the expanded flag and animates the row's size as it
 * changes between them.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The collapsed (horizontal) or expanded (vertical) content, the size change animated. */
@Composable
fun MiddleStepAnimatedContent(
    modifier: Modifier = Modifier,
    showHorizontalContent: @Composable RowScope.() -> Unit,
    showVerticalContent: @Composable RowScope.() -> Unit,
    expanded: Boolean,
) {
    // The shared 400 ms duration is converted to whole milliseconds as Int for tween, the same
    // timing the arrow rotation uses.
    Row(modifier.animateContentSize(tween(AnimationConfig.animationDuration.inWholeMilliseconds.toInt()))) {
        if (expanded) showVerticalContent() else showHorizontalContent()
    }
}
