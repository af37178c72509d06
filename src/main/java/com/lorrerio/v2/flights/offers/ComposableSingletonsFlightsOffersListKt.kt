/*
 * Holds two shared composable lambdas: a forward-arrow icon labelled "Confirm" for use inside a
 * row, and content that draws nothing.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable

object ComposableSingletonsFlightsOffersListKt {

    /**
     * Its RowScope receiver means it can only be invoked from within a Row's content.
     */
    val confirmIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.ArrowForward, "Confirm")
    }

    val emptyContent: @Composable () -> Unit = {}
}
