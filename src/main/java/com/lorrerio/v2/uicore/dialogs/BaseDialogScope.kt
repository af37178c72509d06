package com.lorrerio.v2.uicore.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues

/**
 * A ColumnScope for dialog content that also supplies contentPadding.
 */
interface BaseDialogScope : ColumnScope {
    val contentPadding: PaddingValues
}
