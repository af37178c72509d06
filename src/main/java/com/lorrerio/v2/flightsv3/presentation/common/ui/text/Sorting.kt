/*
 * Turns a sorting option type into its display label for Compose UI.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption

@Composable
fun SortingOption.Type.getSortingName(): String =
    when (this) {
        // Each Type maps to one string resource id, which let then resolves. The when is
        // exhaustive, so a new Type must be added here.
        SortingOption.Type.Score -> R.string.fsr_offer_sorting_best_offer_label
        SortingOption.Type.Price -> R.string.fsr_offer_sorting_cheapest_label
        SortingOption.Type.Duration -> R.string.fsr_offer_sorting_fastest_label
    }
        .let { stringResource(it) }
