/*
 * Builds the loading layout for the legs filter from fixed boxes passed through
 * placeholderShimmer(true), using the same section and sub-section wrappers and the same modifier
 * routing as the flight-time placeholder. A 79%-wide heading line and a 24dp gap come before three
 * full-width 14dp bars.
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
internal fun FiltersScope.LegsFilterPlaceholder(modifier: Modifier = Modifier) {
    SectionPlaceholder(modifier) {
        SubSectionPlaceholder(Modifier) {
            Column(Modifier.padding(16.dp)) {
                Box(
                    Modifier.fillMaxWidth(0.79f).height(14.dp).placeholderShimmer(true)
                ) {}

                Spacer(modifier = Modifier.height(24.dp))

                // Each pass adds a bar and then a 24dp Spacer through also, so the column ends
                // with a 24dp gap after the third bar.
                repeat(3) {
                    Box(Modifier.fillMaxWidth().height(14.dp).placeholderShimmer(true)).also {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}
