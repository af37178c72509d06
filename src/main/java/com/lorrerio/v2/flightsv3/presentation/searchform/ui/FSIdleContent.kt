/*
 * Shows the idle search-form screen: the shared scaffold with the search title and the back
 * action, with an empty body lambda, so it adds no content of its own.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.ui.FSScaffold

@Composable
fun FSIdleContent(
    scaffoldState: ScaffoldState,
    onBack: () -> Unit
) {
    FSScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(id = R.string.fsr_qsf_search_title),
        onBack = onBack
    ) {
    }
}
