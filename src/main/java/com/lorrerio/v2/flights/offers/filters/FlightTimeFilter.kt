/*
 * Builds the loading layout for the flight-time filter from fixed boxes passed through
 * placeholderShimmer(true), so it reads no data. The caller's modifier goes to SectionPlaceholder,
 * and the single SubSectionPlaceholder inside it gets a plain Modifier. A 16dp-padded Column then
 * stacks a 79%-wide 14dp line, a 24dp gap, a full-width 14.5dp bar, an 8dp gap and a 45%-wide
 * line.
 */
package com.lorrerio.v2.flights.offers.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.uicoreandroid.placeholderShimmer
import com.lorrerio.v2.uicoreandroid.filters.FiltersScope
import com.lorrerio.v2.uicoreandroid.filters.SectionPlaceholder
import com.lorrerio.v2.uicoreandroid.filters.SubSectionPlaceholder

@Composable
internal fun FiltersScope.FlightTimeFilterPlaceholder(modifier: Modifier = Modifier) {
    SectionPlaceholder(modifier) {
        SubSectionPlaceholder(Modifier) {
            Column(Modifier.padding(16.dp)) {
                Box(
                    Modifier.fillMaxWidth(0.79f).height(14.dp).placeholderShimmer(true)
                ) {}

                Spacer(modifier = Modifier.height(24.dp))

                // 14.5.dp uses the Double overload of dp.
                Box(
                    Modifier.fillMaxWidth().height(14.5.dp).placeholderShimmer(true)
                )

                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    Modifier.fillMaxWidth(0.45f).height(14.dp).placeholderShimmer(true)
                )
            }
        }
    }
}
