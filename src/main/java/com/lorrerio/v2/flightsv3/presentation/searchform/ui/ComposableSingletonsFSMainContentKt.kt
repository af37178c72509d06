/*
 * Holds composable lambdas for the main search form. Three of them pass a Material icon to Image,
 * one shows the localized search label, and two call FSMainContent with fixed airports, dates
 * parsed from strings, OneWay type, Economy class and Passengers(0, 0, 0, 0). Every callback
 * handed to FSMainContent is empty, and validationErrors is an empty immutable list.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlightLand
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers

import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDate

internal object ComposableSingletonsFSMainContentKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Image(Icons.Default.FlightTakeoff)
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Image(Icons.Default.FlightLand)
    }

    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Image(Icons.Default.Person)
    }

    /**
     * The RowScope receiver lets this lambda fill row-shaped content slots. stringResource
     * resolves the label against the current configuration, so the text follows the device locale.
     */
    @JvmField
    var lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fsr_common_search))
    }

    @JvmField
    var lambda_5: @Composable () -> Unit = {
        FSMainContent(departureAirport = "KTW",
            departureDate = LocalDate.parse("2023-02-25"),
            arrivalAirport = "LON",
            arrivalDate = LocalDate.parse("2023-03-10"),
            flightType = FlightType.OneWay,
            flightClass = FlightClass.Economy,
            passengers = Passengers(0, 0, 0, 0),
            onOpenForm = {},
            onDestinationReplace = {},
            onFlightSearchClick = {},
            pickDestination = {},
            onDateChange = {},
            onFlightTypeChange = {},
            validationErrors = emptyList<Nothing>().toImmutableList())
    }

    @JvmField
    var lambda_6: @Composable () -> Unit = {
        FSMainContent(departureAirport = "KTW",
            departureDate = LocalDate.parse("2023-02-25"),
            arrivalAirport = "LON",
            arrivalDate = LocalDate.parse("2023-03-10"),
            flightType = FlightType.OneWay,
            flightClass = FlightClass.Economy,
            passengers = Passengers(0, 0, 0, 0),
            onOpenForm = {},
            onDestinationReplace = {},
            onFlightSearchClick = {},
            pickDestination = {},
            onDateChange = {},
            onFlightTypeChange = {},
            validationErrors = emptyList<Nothing>().toImmutableList())
    }
}
