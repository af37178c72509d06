/*
 * Draws a full-width row on the info-message background. The row holds fixed gaps, a notification
 * icon, content that animates between the collapsed and expanded composables, and an arrow that
 * toggles between them. The expanded state lives only inside this composable and is seeded once
 * from initiallyExpanded. The optional callback is told the new state after each toggle.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.flightsv3.presentation.backgroundInfoMessageColor
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation.MiddleStepAnimatedContent
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.DashVisibility
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.perks.AnimatedArrow

@Composable
fun MiddleStepDropdown(
    modifier: Modifier,
    initiallyExpanded: Boolean = false,
    notificationCount: Int,
    iconPadding: Dp? = null,
    dashVisibility: DashVisibility,
    collapsed: @Composable () -> Unit,
    expanded: @Composable () -> Unit,
    onExpandedChange: ((Boolean) -> Unit)? = null,
) {
    // remember runs the initializer only on first composition, so a later change to
    // initiallyExpanded does not reset the state.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }
    // With IntrinsicSize.Min, the row's height is the tallest child's minimum intrinsic height,
    // which gives children a bounded height to fill.
    val tripPanelSectionModifier = modifier
        .height(IntrinsicSize.Min)
        .background(MaterialTheme.colors.backgroundInfoMessageColor)
        .fillMaxWidth()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = tripPanelSectionModifier
    ) {
        Spacer(modifier = Modifier.size(76.dp))
        NotificationIcon(
            modifier = iconPadding?.let {
                Modifier.padding(
                    top = it,
                    bottom = it
                )
            } ?: Modifier,
            notificationCount = notificationCount,
            dashVisibility = dashVisibility
        )
        Spacer(modifier = Modifier.size(21.dp))
        // weight(1f) gives the content all the width left after the spacers, icon and arrow.
        MiddleStepAnimatedContent(
            modifier = Modifier.weight(1f),
            collapsed = collapsed,
            expanded = expanded,
            expandedState = isExpanded
        )
        // The callback runs after the flip, so it receives the new value: collapsed to expanded
        // reports true.
        AnimatedArrow(
            expanded = isExpanded,
            onClick = { isExpanded = !isExpanded; onExpandedChange?.invoke(isExpanded) }
        )
    }
}
