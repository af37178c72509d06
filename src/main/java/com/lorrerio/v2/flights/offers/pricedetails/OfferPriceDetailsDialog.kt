/*
 * Shows a trip's price breakdown in the shared PriceDetailsDialog. The total and line items are
 * built from the TripModel, wrapped in a remembered dialog state with the default header title,
 * and onConfirm runs from the close button.
 */
package com.lorrerio.v2.flights.offers.pricedetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flights.R
import com.lorrerio.v2.flights.offers.TripModel
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsDialog

@Composable
fun OfferPriceDetailsDialog(
    modifier: Modifier = Modifier,
    data: TripModel,
    onConfirm: () -> Unit
) {
    // The price state is rebuilt on each recomposition, but remember compares it by equality.
    val state = rememberDialogState(createTotalPriceState(data))
    PriceDetailsDialog(
        modifier = modifier.fillMaxWidth(),
        state = state,
        onConfirm = onConfirm,
        confirmLabel = stringResource(id = R.string.common_close)
    )
}
