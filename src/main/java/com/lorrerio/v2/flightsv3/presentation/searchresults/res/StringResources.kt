/*
 * Maps filter identifiers to localized strings looked up during composition; identifiers it does
 * not know fall back to a fixed literal or to null.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R

/**
 * Matching is exact and case-sensitive. The arrival outbound and inbound ids reuse the departure
 * outbound and inbound strings. Any other id returns the literal "Default", which is not
 * localized.
 */
@Composable
fun getTitleString(id: String): String = when (id) {
    "TravelTimeDeparture" -> stringResource(R.string.fsr_filters_flight_time)
    "TravelTimeDepartureOutbound" -> stringResource(R.string.fsr_filters_flight_time_outbound)
    "TravelTimeDepartureInbound" -> stringResource(R.string.fsr_filters_flight_time_inbound)
    "TravelTimeArrival" -> stringResource(R.string.fsr_filters_flight_return_time)
    "TravelTimeArrivalOutbound" -> stringResource(R.string.fsr_filters_flight_time_outbound)
    "TravelTimeArrivalInbound" -> stringResource(R.string.fsr_filters_flight_time_inbound)
    "Transfers" -> stringResource(R.string.fsr_filters_stops)
    "None" -> stringResource(R.string.fsr_filters_stops_direct)
    "Single" -> stringResource(R.string.fsr_filters_stops_one_stop)
    "TwoOrMore" -> stringResource(R.string.fsr_filters_stops_two_or_more)
    "Airlines" -> stringResource(R.string.fsr_filters_airlines)
    else -> "Default"
}

/**
 * Only "TravelTimeDeparture" yields a prompt. Any other value, including null, returns null, so
 * callers can leave the prompt out.
 */
@Composable
fun getNotificationInfoString(type: String?): String? = when (type) {
    "TravelTimeDeparture" -> stringResource(R.string.fsr_filters_low_prices_prompt)
    else -> null
}
