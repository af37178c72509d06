/*
 * Gives the stops label for a transfer count: zero uses a dedicated string, any other count the
 * plural resource with the count inserted.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R

@Composable
fun getTransferCountText(count: Int): String =
    if (count == 0) stringResource(R.string.fsr_common_stop_none)
    else pluralStringResource(R.plurals.fsr_stops, count, count)
