/*
 * Shows the no-internet error state for search results. Any caller content is placed above a
 * full-width Lottie error panel that has a title, a description and one try-again button. The
 * button only forwards to onRetryClick, so the caller does the actual retry.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrBackground
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.ui.LottieAnimationError

/**
 * content defaults to an empty lambda, so a caller that passes nothing gets only the error panel.
 */
@Composable
fun ConnectionErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // content is emitted first, so with Arrangement.Top it sits above the panel at the top of
        // the column.
        content()
        LottieAnimationError(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.fsrBackground)
                .padding(32.dp),
            title = stringResource(id = R.string.fsr_internet_connection_error_title),
            message = stringResource(id = R.string.fsr_internet_connection_error_description),
            btnText = stringResource(id = R.string.fsr_common_try_again),
            res = R.raw.lottie_no_connection,
            onButtonClick = onRetryClick
        )
    }
}
