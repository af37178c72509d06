/*
 * Shows one line of body text made of a localized label followed by the price's per-passenger
 * transaction fee, coloured with the results gray.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.fsrGray100

@Composable
fun ServicePriceInfo(modifier: Modifier = Modifier,
                     price: Price
) {
    // A single space joins the label and the fee. With PreviewData.Price.euroPrice, the fee part
    // is the preformatted string "10.0 €".
    Text(
        text = "${stringResource(R.string.fsr_full_ticket_price_information)} ${price.transactionFeePerPax}",
        modifier = modifier,
        style = DesignSystemTheme.typography.body1.copy(color = MaterialTheme.colors.fsrGray100),
    )
}
