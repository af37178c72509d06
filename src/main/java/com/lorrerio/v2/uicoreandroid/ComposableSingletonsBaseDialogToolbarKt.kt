/*
 * Provides fixed slot content for a dialog toolbar: an empty action row, an uppercase confirm
 * label, and close and clear-all icons that carry their own content descriptions.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Emits nothing, so any RowScope slot given this lambda stays empty.
 */
internal val dialogToolbarEmptyActions: @Composable RowScope.() -> Unit = {

}
/**
 * The label is uppercased when composed, so it renders as CONFIRM.
 */
internal val dialogToolbarConfirmText: @Composable RowScope.() -> Unit = {
  Text(text = "confirm".uppercase())
}
internal val dialogToolbarCloseIcon: @Composable () -> Unit = {
  Icon(imageVector = Icons.Filled.Close, contentDescription = "Close.")
}
internal val dialogToolbarClearAllIcon: @Composable () -> Unit = {
  Icon(imageVector = Icons.Filled.ClearAll, contentDescription = "Clear all")
}
