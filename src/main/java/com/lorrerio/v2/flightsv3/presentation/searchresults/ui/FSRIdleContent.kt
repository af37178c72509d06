/*
 * Shows the search-results scaffold with three dummy flight blocks as a loading placeholder. The
 * back action goes to the scaffold, and nothing else reacts to input.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.ui.FSScaffold
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightblock.FlightBlock

/**
 * While the first page loads: the results scaffold with placeholder offer cards.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FSRIdleContent(
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
) {
    FSScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(id = R.string.fsr_flights_list_title),
        onBack = onBack,
    ) { paddings ->
        LazyColumn(Modifier.padding(paddings).padding(16.dp)) {
            // List(3) { it } yields 0, 1 and 2 only to get three rows; the values themselves are
            // unused.
            items(List(3) { it }) {
                // The test tag lets UI tests find the loader rows, and the three-argument callback
                // is a no-op. animateItemPlacement is the reason for the ExperimentalFoundationApi
                // opt-in.
                FlightBlock(Modifier.animateItemPlacement().testTag("FlightBlockLoader"), FlightBlockListItem.createDummy(), {_,_,_->}, true)
                Spacer(Modifier.size(24.dp))
            }
        }
    }
}
