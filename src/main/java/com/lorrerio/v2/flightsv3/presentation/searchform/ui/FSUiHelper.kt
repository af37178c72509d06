/*
 * Maps form model values to UI resources: an icon for a flight class and a localized label for a
 * flight type. Both use when expressions without an else branch, so any new FlightClass or
 * FlightType value must get a branch here.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlightClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType

fun flightClassIcon(flightClass: FlightClass) =
   when (flightClass) {
      // Every class currently resolves to the same FlightClass icon, so the icon does not tell
      // classes apart.
      FlightClass.First -> Icons.Default.FlightClass
      FlightClass.Business -> Icons.Default.FlightClass
      FlightClass.EconomyPremium -> Icons.Default.FlightClass
      FlightClass.Economy -> Icons.Default.FlightClass

   }

@Composable
fun resolveLabel(flightType: FlightType) =
    stringResource(id = when (flightType) {
        FlightType.OneWay -> R.string.fsr_flight_type_one_way
        FlightType.RoundTrip -> R.string.fsr_flight_type_round_trip
    })
