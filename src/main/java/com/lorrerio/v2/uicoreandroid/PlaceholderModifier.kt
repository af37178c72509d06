/*
 * Adds a Modifier extension that draws the Accompanist Material placeholder with a shimmer
 * highlight while visible is true, wrapped in composed because shimmer() is composable.
 */
package com.lorrerio.v2.uicoreandroid

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.placeholderShimmer(
	visible: Boolean
): Modifier = composed {
	placeholder(
		visible = visible,
		highlight = PlaceholderHighlight.shimmer()
	)
}
