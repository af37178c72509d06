/*
 * Wraps the Material chip with the design system's spacing, icon size and label handling, and
 * passes onClick straight through.
 */
package com.lorrerio.v2.designsystem.atoms.chip

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Outlined chip with an icon and an optional label. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Chip(modifier: Modifier = Modifier, leadingIcon: ImageVector? = null, label: String?, onClick: () -> Unit) {
    // The 4dp horizontal padding is appended to the caller's modifier. A null icon leaves the chip
    // without a leading icon, and a null label shows an empty text.
    androidx.compose.material.Chip(
        onClick = onClick,
        modifier = modifier.padding(horizontal = 4.dp),
        leadingIcon = leadingIcon?.let { { Icon(it, contentDescription = null, Modifier.size(18.dp)) } },
    ) { Text(label.orEmpty()) }
}
