package com.lorrerio.v2.flightsv3.presentation.searchresults.error

import androidx.compose.runtime.Composable

/**
 * The server gave no usable data: the same screen and retry as a lost connection, under the
 * toolbar.
 */
@Composable
fun NoDataErrorContent(
    onRestart: () -> Unit,
    searchToolbar: @Composable () -> Unit = {},
) = ConnectionErrorContent(onRetryClick = onRestart, content = searchToolbar)
