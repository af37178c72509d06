package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightblock.FlightBlock

/**
 * Singletons of the composable lambdas used by FSRIdleContent.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object ComposableSingletonsFSRIdleContentKt {
  /**
   * Loader row built from a dummy flight block with a no-op callback, tagged "FlightBlockLoader"
   * for UI tests, followed by 24dp spacing. The index is ignored.
   */
  @JvmField
  var idleLoaderLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
    FlightBlock(Modifier.animateItemPlacement().testTag("FlightBlockLoader"), FlightBlockListItem.createDummy(), {_,_,_->}, true)
    Spacer(Modifier.size(24.dp))
  }

  /**
   * The scaffold state is remembered inside this lambda and passed with an empty content block.
   */
  @JvmField
  var idleScaffoldLambda: @Composable () -> Unit = {
    FSRIdleContent(scaffoldState = rememberScaffoldState()) {}
  }

  fun getIdleLoaderLambda(): @Composable LazyItemScope.(Int) -> Unit = idleLoaderLambda
}
