/*
 * Passes ColumnScope calls to the wrapped column and adds a 24dp horizontal contentPadding, the
 * same inset the title uses.
 */
package com.lorrerio.v2.uicore.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal class BaseDialogScopeInstance(
    columnScope: ColumnScope,
) : BaseDialogScope,
    ColumnScope by columnScope
{
    override val contentPadding = PaddingValues(
        horizontal = 24.dp,
    )
}
