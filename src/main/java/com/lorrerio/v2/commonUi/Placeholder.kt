package com.lorrerio.v2.commonUi

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Skeleton shimmer over the element while its data loads (the newer form of
 * uicoreandroid.placeholderShimmer, with a shape).
 */
fun Modifier.placeholder(visible: Boolean, shape: Shape? = null): Modifier = composed {
    placeholder(visible = visible, shape = shape, highlight = PlaceholderHighlight.shimmer())
}

/** Same skeleton; the name kept by the screens that tag placeholders for UI tests. */
fun Modifier.placeholderForTestsNew(enabled: Boolean, shape: Shape? = null): Modifier =
    placeholder(enabled, shape)

/** The skeleton as a ready modifier built on [modifier]. */
fun PlaceholderModifier(modifier: Modifier = Modifier, showPlaceholder: Boolean, shape: Shape? = null): Modifier =
    modifier.placeholder(showPlaceholder, shape)
