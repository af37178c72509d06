/*
 * Renders one caption that joins a pluralized per-passenger price phrase with the lowercased
 * trip-type name, drawn under a placeholder shape while loading.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flightprice

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.appShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.fsrGray80

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PricePerPersonAndFlightType(
    modifier: Modifier = Modifier,
    price: Price,
    isPlaceholder: Boolean = false
) {
    // Shadows the parameter so the caller's modifier chain is kept and the placeholder is appended
    // after it.
    val modifier = modifier
        .placeholder(
            isPlaceholder,
            shape = appShapes.medium
        )

    val pax = price.paxCount
    val flightTypeName = when (price.flightType) {
        FlightType.RoundTrip -> stringResource(R.string.fsr_flight_type_round_trip)
        FlightType.OneWay -> stringResource(R.string.fsr_flight_type_one_way)
    }
    // The passenger count is passed twice: once as the quantity that selects the plural form and
    // once as the format argument. So pax = 3 picks the form for 3 and inserts 3, and a single
    // space joins that phrase to the trip type.
    val text = "${pluralStringResource(R.plurals.fsr_price_per_pax, pax, pax)} ${flightTypeName.lowercase()}"
    Text(
        modifier = modifier,
        text = text,
        style = DesignSystemTheme.textStyles.caption.copy(color = MaterialTheme.colors.fsrGray80)
    )
}
