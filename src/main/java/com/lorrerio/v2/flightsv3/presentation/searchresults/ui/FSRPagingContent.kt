/*
 * Renders the paged flight search results in Compose: a progress bar, the caller's toolbar, and a
 * lazy list of flight blocks, each followed by its price. The list content is built from the ready
 * state's incremental data. Its paging control decides whether a full-height spinner or a smaller
 * loading-more spinner follows the data. A forced scroll-to-top flag is handled in an effect that
 * scrolls first and then reports the flag as consumed. An invalid query id brings up the
 * outdated-results dialog.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.flightsv3.presentation.fsrBackground
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightblock.FlightBlock
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated.SearchResultsOutdatedDialog

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FSRPagingContent(
    modifier: Modifier = Modifier,
    state: FlightSearchResultsState.DataReady,
    toolbar: @Composable () -> Unit,
    onScrollList: (itemIndex: Int) -> Unit,
    onSubmit: (blockId: String, departureOfferId: String, returnOfferId: String?) -> Unit,
    onSearchResultsOutdated: () -> Unit,
    onForceScrollListToTopConsumed: () -> Unit
) {
    // The same list state goes to the scroll-to-top effect and to FlightsList, so the effect moves
    // the list that is shown, and the scroll position survives recomposition.
    val listState: LazyListState = rememberLazyListState()
    val isLoaded = state.pagingControl.isLoaded()

    // The effect restarts whenever the flag changes. It does nothing while the flag is false, and
    // it calls the consumed callback only after scrollToItem returns, so the caller clears the
    // flag once index 0 is reached.
    LaunchedEffect(state.forceScrollListToTop) {
        if (state.forceScrollListToTop) {
            listState.scrollToItem(0)
            onForceScrollListToTopConsumed()
        }
    }

    // Items are keyed by their position, and onScrollList receives each index as its item is
    // composed. The not-loaded placeholder and the loading-more row are appended after the data,
    // in that order, and both can appear together.
    val listContent: (LazyListScope.() -> Unit) = {

        itemsIndexed(state.incrementalData, key = { index, _ -> index }) { index, item: FlightBlockListItem ->
            onScrollList(index)
            Column(
                Modifier
            ) {
                // Building the test tag calls first() twice, so each item needs at least one leg
                // group, and that group needs at least one means of transport, or composing it
                // throws.
                FlightBlock(
                    modifier = Modifier
                        .animateItemPlacement()
                        .testTag("FlightBlock_${item.legGroupList.first().meansOfTransport.first().names}"),
                    state = item,
                    onSubmit = onSubmit,
                    compact = false
                )
                // The price of the same item is shown under its flight block, with 8 dp above and
                // 16 dp below.
                ServicePriceInfo(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    price = item.price
                )
            }
        }

        if(isLoaded.not())
            addLoadingPlaceholder(this)

        if (state.pagingControl.hasMore())
            showLoadingMore(this)
    }

    Box(
        modifier = Modifier
    ) {

        // The outdated dialog is composed only while the query id reports itself invalid, and its
        // callback is passed straight through to the caller.
        if(state.queryId.isValid.not()) {
            SearchResultsOutdatedDialog(
                onSearchResultsOutdated = onSearchResultsOutdated
            )
        }

        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.fsrBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar uses the same two conditions as the list's spinners, so it is visible
            // whenever either spinner row is appended.
            if (isLoaded.not() || state.pagingControl.hasMore())
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = DesignSystemColors.progressIndicator
            )

            toolbar()

            // The modifier given to this function is applied to the list, not to the outer Box or
            // Column.
            FlightsList(
                modifier,
                listContent,
                listState
            )
        }
    }
}

/**
 * Adds the full-height loading item by delegating to the private helper below.
 */
fun addLoadingPlaceholder(scope: LazyListScope) {
    with (scope) {
        addLoadingIndicator(this)
    }
}

/**
 * Adds one centered spinner row, with 12 dp above and below the spinner. The only call here uses
 * the default top padding of 0 dp.
 */
private fun showLoadingMore(scope: LazyListScope, topPadding: Dp = 0.dp) {
    with (scope) {
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = topPadding
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = DesignSystemColors.progressIndicator,
                )
            }
        }
    }
}


/**
 * fillParentMaxHeight makes this single item as tall as the list viewport, so the spinner sits
 * centered in the visible area.
 */
private fun addLoadingIndicator(scope: LazyListScope) {
    with(scope) {
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillParentMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier,
                    color = DesignSystemColors.progressIndicator,
                )
            }
        }
    }
}
