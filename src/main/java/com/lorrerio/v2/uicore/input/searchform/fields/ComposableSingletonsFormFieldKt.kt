/*
 * Supplies one shared composable that draws the filled ErrorOutline icon, announced to
 * accessibility services as "Error.".
 */
package com.lorrerio.v2.uicore.input.searchform.fields

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable

object ComposableSingletonsFormFieldKt {

    val errorIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ErrorOutline, contentDescription = "Error.")
    }
}
