/*
 * Maps each flight cabin class to its display label. The string resource is resolved inside
 * composition, so the text follows the current locale and configuration.
 */
package com.lorrerio.v2.flightsv3.presentation.common.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass

@Composable
fun FlightClass.getFlightClassName(): String {
    // The when is exhaustive, so a new FlightClass value will not compile until it gets a label
    // here.
    val titleTextRes = when (this) {
        FlightClass.Economy -> R.string.fsr_common_flight_class_economy
        FlightClass.EconomyPremium -> R.string.fsr_common_flight_class_economy_premium
        FlightClass.Business -> R.string.fsr_common_flight_class_business
        FlightClass.First -> R.string.fsr_common_flight_class_first
    }
    return stringResource(titleTextRes)
}
