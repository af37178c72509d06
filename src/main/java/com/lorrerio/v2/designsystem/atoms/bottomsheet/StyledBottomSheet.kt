/*
 * Passes the sheet state, background and both contents straight to Material's
 * ModalBottomSheetLayout, fixing only the sheet shape. The caller owns sheetState and opens or
 * hides the sheet through it.
 */
package com.lorrerio.v2.designsystem.atoms.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Modal sheet with rounded top corners over [mainContent]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StyledBottomSheet(
    backgroundColor: Color,
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    mainContent: @Composable () -> Unit,
) {
    // The shape rounds only the two top corners, 16dp each, and leaves the bottom edge square
    // against the screen.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = backgroundColor,
        sheetContent = sheetContent,
        content = mainContent,
    )
}
