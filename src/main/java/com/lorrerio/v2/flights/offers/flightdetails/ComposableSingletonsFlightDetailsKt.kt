/*
 * Holds one shared composable lambda. It draws the clock drawable with end padding and tints it
 * with priceColor() from the current MaterialTheme colors, so the tint follows the light or dark
 * palette.
 */
package com.lorrerio.v2.flights.offers.flightdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.flights.R

/**
 * As an object, this lambda is created once and the same instance is used wherever it is
 * referenced.
 */
internal object ComposableSingletonsFlightDetailsKt {
  // Clock icon tinted with the price colour
  public val lambda: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.ic_time),
        contentDescription = "Time.", modifier = Modifier.padding(end = 8.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.priceColor()))
  }
}
