package com.lorrerio.v2.flightsv3.presentation.searchresults

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.designsystem.atoms.bottomsheet.StyledBottomSheet
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.ui.FSScaffold

@Composable
fun FlightSearchResultsBottomSheet(
    state: FlightSearchResultsState,
    scaffoldState: ScaffoldState,
    onBottomSheetFormClose: () -> Unit,
    onBack: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable (contentPaddings: PaddingValues) -> Unit
) {
    // Skipping the half-expanded stop makes show() open the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Restarts on every change of activeForm. A null form hides the sheet, and any other form
    // shows it, including a switch from one form to another.
    LaunchedEffect(key1 = state.activeForm) {
        when(state.activeForm) {
            null -> sheetState.hide();
            else -> sheetState.show()
        }
    }

    // The sheet starts Hidden, so this also calls onBottomSheetFormClose on first composition.
    // After that it fires each time the sheet settles Hidden, whether it was swiped away or hidden
    // because the form was cleared.
    LaunchedEffect(key1 = sheetState.currentValue) {
        if(sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onBottomSheetFormClose.invoke()
        }
    }

    StyledBottomSheet(
        backgroundColor = DesignSystemColors.sheetBackground,
        sheetState = sheetState,
        content = {
            FSScaffold(
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.fsr_flights_list_title),
                onBack = onBack,
                content = content
            )
        },
        sheetContent = sheetContent,
    )
}
