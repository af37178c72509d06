/*
 * Renders the fare families screen. It collects the Orbit view model's state, wraps a scaffold
 * whose toolbar back action calls onBack, and picks a body composable for each state. Both bodies
 * fill the space inside the scaffold's inner padding on the same white background. The idle body
 * also scrolls vertically and carries a loader test tag.
 */
package com.lorrerio.v2.flightsv3.presentation.farefamilies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.commonUi.EskyScreen
import com.lorrerio.v2.commonUi.EskyToolbar
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrWhite

import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun FareFamiliesScreen(
    viewModel: FareFamiliesViewModel,
    onBack: () -> Unit
) {
    // collectAsState recomposes this screen each time the view model publishes a new state.
    val state = viewModel.collectAsState()

    EskyScreen {
        val scaffoldState = rememberScaffoldState()

        // safeDrawingPadding keeps the scaffold clear of system bars and cutouts, and the test tag
        // lets UI tests find the screen.
        Scaffold(
            scaffoldState = scaffoldState,
            modifier = Modifier
                .safeDrawingPadding()
                .testTag("FareFamiliesScreen"),
            topBar = {
                EskyToolbar(
                    title = stringResource(R.string.fsr_fare_families_title),
                    onBack = onBack,
                )
            },
            content = { innerPadding ->
                when (val state = state.value) {
                    // innerPadding is passed down so the bodies are not drawn under the toolbar.
                    // The when covers every subtype of the sealed state.
                    FareFamiliesState.Idle -> FareFamiliesIdle(
                        modifier = Modifier.padding(innerPadding)
                    )
                    is FareFamiliesState.DataReady -> FareFamiliesDataReady(
                        state = state,
                        modifier = Modifier.padding(innerPadding),
                        onSubmit = {}
                    )
                }
            }
        )
    }
}

@Composable
fun FareFamiliesDataReady(
    modifier: Modifier = Modifier,
    state: FareFamiliesState,
    onSubmit: () -> Unit,
) {
    // Precondition: state must be DataReady, or this cast throws ClassCastException.
    val dataReadyState = state as FareFamiliesState.DataReady
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.fsrWhite)
    ) {
    }
}


@Composable
fun FareFamiliesIdle(
    modifier: Modifier = Modifier,
) {
    // Uses the same layout as the data body, and its test tag marks it as the loader for tests.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.fsrWhite)
            .verticalScroll(rememberScrollState())
            .testTag("FareFamiliesLoader")
    ) {
    }

}
