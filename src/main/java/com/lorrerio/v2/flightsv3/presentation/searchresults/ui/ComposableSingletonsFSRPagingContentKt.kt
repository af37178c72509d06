/*
 * Holds one shared lambda that draws a flight block from dummy data, animating its placement in a
 * lazy list, with a callback that ignores its three arguments.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightblock.FlightBlock

/**
 * Singletons of the composable lambdas used by FSRPagingContent.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object ComposableSingletonsFSRPagingContentKt {
  /**
   * Because this is a var, reassigning it changes what the getter returns.
   */
  @JvmField
  var pagingItemLambda: @Composable LazyItemScope.() -> Unit = {
    FlightBlock(Modifier.animateItemPlacement(), FlightBlockListItem.createDummy(), {_,_,_->}, true)
  }

  /**
   * Returns the stored instance.
   */
  fun getPagingItemLambda(): @Composable LazyItemScope.() -> Unit = pagingItemLambda
}
