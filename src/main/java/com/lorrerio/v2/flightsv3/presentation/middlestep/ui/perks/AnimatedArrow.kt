/*
 * Renders a down-arrow icon button that rotates to point up while expanded, animated over the
 * shared animation duration.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.perks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation.AnimationConfig

/** The expand / collapse arrow, turned up while expanded. */
@Composable
fun AnimatedArrow(expanded: Boolean, onClick: () -> Unit) {
    // Each time expanded flips, the angle eases between 0f and 180f over 400 ms; the label only
    // names the animation for tooling, and the rotation is applied to the icon, not the button.
    val angle by animateFloatAsState(if (expanded) 180f else 0f, tween(AnimationConfig.animationDuration.inWholeMilliseconds.toInt()), label = "arrow")
    IconButton(onClick = onClick) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, Modifier.rotate(angle)) }
}
