/*
 * Draws a full-width LazyColumn on the results background colour. The caller supplies the items
 * through a LazyListScope lambda and keeps the scroll state.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.fsrBackground

@Composable
fun FlightsList(
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
    state: LazyListState,
) {
    // Padding covers start, top and end only, so items scroll flush to the bottom edge. Because
    // reverseLayout is false, the first item sits at the top.
    LazyColumn(
        modifier = modifier.fillMaxWidth().background(color = MaterialTheme.colors.fsrBackground),
        state = state,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        reverseLayout = false,
        content = content
    )
}
