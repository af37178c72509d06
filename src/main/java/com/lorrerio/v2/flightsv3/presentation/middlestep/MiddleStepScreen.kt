/*
 * Renders the middle booking step by collecting the view model's state and switching between a
 * placeholder loader, the loaded journey content and error screens. Once data is ready, submitting
 * either opens fare families or asks the view model for a booking URL. That URL comes back later
 * inside the state, and an effect consumes it to navigate to the booking form. Every retry action
 * on the error screens reloads the middle step details.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.EskyScreen
import com.lorrerio.v2.commonUi.EskyToolbar
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrWhite
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStepError
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.journeysection.JourneySection
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.submit.SubmitSection
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.Summary
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.ConnectionErrorContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.NoDataErrorContent
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Lays out the loaded content as a scrollable body of journey sections, with the submit section
 * fixed below it.
 */
@Composable
fun MiddleStepDataReady(
    modifier: Modifier = Modifier,
    state: MiddleStepState.DataReady,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(MaterialTheme.colors.fsrWhite),
        verticalArrangement = Arrangement.Top
    ) {
        // The weight of 1 gives the scrolling column all the height the submit section leaves, so
        // only the journey content scrolls and the submit section stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1F)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            state.middleStep.journey.forEach { journeySection ->
                JourneySection(state = journeySection)
            }

            // The summary appears only while the selection is incomplete and fare families are
            // disabled. If the summary is null, nothing is drawn here.
            if(!state.middleStep.isAllSelected && !state.isFareFamilyEnabled) {
                state.middleStep.summary?.let { summary ->
                    Summary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        state = summary
                    )
                }
            }
        }

        // Placed outside the scrolling column, so it stays visible however long the journey list
        // is.
        SubmitSection(
            middleStep = state.middleStep,
            onSubmit = onSubmit,
            fareFamilyEnabled = state.isFareFamilyEnabled
        )
    }
}

/**
 * Wraps the no-data content in a full-width box and centres it horizontally.
 */
@Composable
fun MiddleStepErrorContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top
        ) {
            NoDataErrorContent(onRestart = onRetry)
        }
    }
}

/**
 * Acts as the loading skeleton: two journey sections built from preview data, drawn with
 * placeholders instead of real values.
 */
@Composable
fun MiddleStepIdle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(MaterialTheme.colors.fsrWhite)
            .verticalScroll(rememberScrollState())
            .testTag("MiddleStepLoader"),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        JourneySection(
            state = MiddleStepPreviewData.JourneySection.instance.copiedJourneySection,
            showPlaceholder = true
        )
        JourneySection(
            state = MiddleStepPreviewData.JourneySection.instance.journeySection,
            showPlaceholder = true
        )
    }
}

@Composable
fun MiddleStepScreen(
    viewModel: MiddleStepViewModel,
    navigateBookingForm: (String) -> Unit,
    navigateFareFamilies: () -> Unit,
    onBack: () -> Unit,
) {
    // Collects the Orbit container's state, so the screen recomposes on every state change.
    val state = viewModel.collectAsState()
    EskyScreen {
        val scaffoldState: ScaffoldState = rememberScaffoldState()
        Scaffold(
            modifier = Modifier
                .safeDrawingPadding()
                .testTag("MiddleStepScreen"),
            scaffoldState = scaffoldState,
            topBar = {
                EskyToolbar(
                    title = stringResource(R.string.fsr_middlestep_screen_title),
                    onBack = onBack
                )
            },
        ) { innerPadding ->
            when (val middleStepState = state.value) {
                is MiddleStepState.DataReady -> {
                    // Keyed on the URL, so the effect runs again only when the URL changes. A null
                    // URL does nothing.
                    LaunchedEffect(middleStepState.preparedBookingUrl) {
                        middleStepState.preparedBookingUrl?.let { url ->
                            viewModel.clearBookingUrl()
                            navigateBookingForm(url)
                        }
                    }

                    // Example: if everything is selected and fare families are enabled, submit
                    // opens fare families. In every other case it requests a booking URL, and that
                    // URL returns through preparedBookingUrl to the effect above.
                    MiddleStepDataReady(
                        modifier = Modifier.padding(innerPadding),
                        state = middleStepState,
                        onSubmit = {
                            if(middleStepState.middleStep.isAllSelected && middleStepState.isFareFamilyEnabled)
                                navigateFareFamilies()
                            else viewModel.getBookingUrl()
                        }
                    )
                }
                is MiddleStepState.Error -> when(middleStepState.error) {
                    MiddleStepError.ConnectionError -> {
                        ConnectionErrorContent(
                            onRetryClick = { viewModel.getMiddleStepDetails() }
                        )
                    }
                    // A failed booking URL request shows the same screen as missing data. Its
                    // retry reloads the details rather than repeating the URL request.
                    MiddleStepError.NoDataError, MiddleStepError.BookingUrlRemoteError -> {
                        MiddleStepErrorContent(
                            modifier = Modifier.padding(innerPadding),
                            onRetry = { viewModel.getMiddleStepDetails() }
                        )
                    }
                }
                // Idle is the loading state and shows the skeleton.
                MiddleStepState.Idle -> {
                    MiddleStepIdle(modifier = Modifier.padding(innerPadding))
                }
            }
        }
    }
}
