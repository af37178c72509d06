/*
 * Renders the price block of a flight search result from a Price model. FlightPrice stacks two
 * parts in a column. The first is a wrapping row with the bold price, the plain amount and
 * optional installment and deferred-payment tags. The second is a grey line with the passenger
 * count and trip type. Both parts apply the same placeholder modifier from showPlaceholder, so a
 * loading state masks the whole block. PriceTag is public and draws the small success-coloured
 * rounded badge used for the two optional tags.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightprice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyShape
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.fsrGray80
import com.lorrerio.v2.flightsv3.presentation.fsrSuccess05
import com.lorrerio.v2.flightsv3.presentation.fsrSuccess50
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun FlightPrice(
    modifier: Modifier = Modifier,
    price: Price,
    showPlaceholder: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceInstallmentsDeferredPayment(
            price = price,
            showPlaceholder = showPlaceholder,
        )
        // The 4dp top padding separates the grey passenger line from the wrapping price row above
        // it.
        PricePerPersonAndFlightType(
            modifier = Modifier.padding(top = 4.dp),
            price = price,
            showPlaceholder = showPlaceholder,
        )
    }
}

@Composable
private fun PriceInstallmentsDeferredPayment(
    modifier: Modifier = Modifier,
    price: Price,
    showPlaceholder: Boolean = false,
) {
    // FlowRow moves items to a new line when the width runs out, and centre cross-axis alignment
    // keeps the body1 texts and the padded tags vertically centred on each line.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .placeholder(
                visible = showPlaceholder,
                shape = EskyShape.medium,
            ),
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
    ) {
        // Exactly one of this branch and the one below runs, so the plain amount shows once. When
        // the flag is true the order is amount, 4dp gap, bold price; when false it is bold price,
        // 4dp gap, amount.
        if (price.isCurrencyInFrontOfAmount) {
            Text(
                text = price.amountWithoutCurrency,
                style = DesignSystemTheme.typography.body1,
            )
            Spacer(Modifier.size(4.dp))
        }
        Text(
            text = price.priceWithCurrency,
            style = DesignSystemTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        )
        if (!price.isCurrencyInFrontOfAmount) {
            Spacer(Modifier.size(4.dp))
            Text(
                text = price.amountWithoutCurrency,
                style = DesignSystemTheme.typography.body1,
            )
        }
        // run makes the installments value the receiver so count resolves on it. When installments
        // is null, neither the 8dp spacer nor the tag is added.
        price.installments?.run {
            Spacer(Modifier.size(8.dp))
            PriceTag(text = stringResource(R.string.fsr_price_installments, count))
        }
        // days is passed twice: first to pick the plural form, then as its format argument. The
        // resulting phrase is inserted into the deferred-payment string.
        price.deferredPayment?.run {
            Spacer(Modifier.size(8.dp))
            PriceTag(
                text = stringResource(
                    R.string.fsr_price_deferred_payment,
                    pluralStringResource(R.plurals.fsr_days, days, days)
                )
            )
        }
    }
}

@Composable
private fun PricePerPersonAndFlightType(
    modifier: Modifier = Modifier,
    price: Price,
    showPlaceholder: Boolean = false,
) {
    // The text is built as "<passenger phrase> | <trip type>". paxCount both selects the plural
    // form and fills the number in it.
    Text(
        text = pluralStringResource(
            R.plurals.fsr_price_per_pax,
            price.paxCount,
            price.paxCount,
        ) + " | " + stringResource(
            when (price.flightType) {
                // Without an else branch this when compiles only while these cases cover every
                // FlightType, so a new type must get a string here.
                FlightType.RoundTrip -> R.string.fsr_flight_type_round_trip
                FlightType.OneWay -> R.string.fsr_flight_type_one_way
            }
        ),
        modifier = modifier
            .fillMaxWidth()
            .placeholder(
                visible = showPlaceholder,
                shape = EskyShape.medium,
            ),
        style = DesignSystemTheme.typography.body2.copy(
            color = MaterialTheme.colors.fsrGray80,
        ),
    )
}

@Composable
fun PriceTag(
    modifier: Modifier = Modifier,
    text: String,
    showPlaceholder: Boolean = false,
) {
    val backgroundColor = MaterialTheme.colors.fsrSuccess05
    // The placeholder and the surface share the medium shape, so the loading mask matches the
    // badge outline.
    Surface(
        modifier = modifier
            .placeholder(
                visible = showPlaceholder,
                shape = EskyShape.medium,
            ),
        shape = EskyShape.medium,
        color = backgroundColor,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(4.dp),
            style = DesignSystemTheme.typography.body2.copy(
                color = MaterialTheme.colors.fsrSuccess50,
            ),
            textAlign = TextAlign.Center,
        )
    }
}
