/*
 * Shows a modal alert telling the user the results are outdated, with one refresh button and no
 * cancel button.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.flightsv3.presentation.R

/** The results' query has expired: the only way on is to search again. */
@Composable
fun SearchResultsOutdatedDialog(
    onSearchResultsOutdated: () -> Unit,
) {
    // Dismissing the dialog and pressing its button call the same callback, so the dialog can't be
    // closed without that callback running. The dialog keeps no shown state of its own, so the
    // caller must stop composing it.
    AlertDialog(
        onDismissRequest = onSearchResultsOutdated,
        title = { Text(stringResource(R.string.fsr_search_results_outdated_title)) },
        text = { Text(stringResource(R.string.fsr_search_results_outdated_description)) },
        confirmButton = {
            TextButton(onClick = onSearchResultsOutdated) {
                Text(stringResource(R.string.fsr_search_results_outdated_refresh))
            }
        },
    )
}
