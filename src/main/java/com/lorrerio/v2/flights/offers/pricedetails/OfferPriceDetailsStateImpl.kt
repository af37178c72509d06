/*
 * Builds an offer's price-details state and wraps it for the dialog. createTotalPriceState reads
 * string resources to make a total row plus passenger and fee rows. rememberDialogState keeps the
 * holder from createDialogState across recompositions. Any price that is missing shows "-".
 */
package com.lorrerio.v2.flights.offers.pricedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flights.R
import com.lorrerio.v2.flights.offers.TripModel
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsDialogState
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsState
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsState.ItemsDescriptions

fun createDialogState(
    state: PriceDetailsState,
    title: String
): PriceDetailsDialogState = OfferPriceDetailsDialogStateImpl(
    state = state,
    title = title
)

@Composable
private fun buildItems(model: TripModel): List<ItemsDescriptions> {
    // getQuantityString picks the plural form from the seat count. With 3 seats it selects the
    // form for 3, and with no numberOfSeats the count is 0.
    val resources = LocalContext.current.resources
    return listOf(
        ItemsDescriptions(
            label = resources.getQuantityString(
                R.plurals.qsf_flights_passengers_count,
                model.numberOfSeats?.count ?: 0
            ),
            value = model.priceDetails.totalBaseFare?.formattedPrice ?: "-"
        ),
        ItemsDescriptions(
            label = stringResource(R.string.flight_offers_price_details_taxes_and_fees),
            value = model.priceDetails.totalTransactionFee?.formattedPrice ?: "-"
        )
    )
}

@Composable
fun rememberDialogState(
    state: PriceDetailsState,
    title: String = stringResource(id = R.string.flight_offers_price_details_header_title)
): PriceDetailsDialogState = remember(state) {
    createDialogState(
        state = state,
        title = title
    )
}

@Composable
fun createTotalPriceState(data: TripModel): OfferPriceDetailsState {
    // The total row becomes the header. For example, a null totalPrice gives the value "-".
    return OfferPriceDetailsState(
        totalValue = ItemsDescriptions(
            label = stringResource(id = R.string.flight_offers_price_details_total_price),
            value = data.priceDetails.totalPrice?.formattedPrice ?: "-"
        ),
        items = buildItems(data)
    )
}
