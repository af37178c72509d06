/*
 * Builds a loading layout for the date-criteria filter section from fixed-size boxes passed
 * through placeholderShimmer(true), so it reads no data. DateCriteriaFiltersPlaceholder is the
 * entry point: it draws one full-width 48dp box and a 12dp gap, then calls the private
 * DateCriteriaFilterPlaceholder twice. Each of those calls lays out a 79%-wide line, a Row with
 * one short box at each end, and a full-width 12dp line. Both functions extend FiltersScope, so
 * they can only be called inside that scope.
 */
package com.lorrerio.v2.flights.offers.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.uicoreandroid.placeholderShimmer
import com.lorrerio.v2.uicoreandroid.filters.FiltersScope
import com.lorrerio.v2.uicoreandroid.filters.SectionPlaceholder
import com.lorrerio.v2.uicoreandroid.filters.SubSectionPlaceholder

@Composable
private fun FiltersScope.DateCriteriaFilterPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier goes to the SubSectionPlaceholder wrapper, while each inner box builds
    // its own Modifier from scratch.
    SubSectionPlaceholder(modifier) {
        // Padding is horizontal only, so each bar starts 16dp in from both sides and all vertical
        // spacing comes from the Spacers.
        Column(Modifier.padding(horizontal = 16.dp)) {
            Box(
                Modifier
                    .fillMaxWidth(0.79f)
                    .height(14.dp)
                    .placeholderShimmer(true)
            ) {}
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.35f)
                        .height(14.dp)
                        .placeholderShimmer(true)
                ) { }
                // The weighted Spacer takes whatever width the two boxes leave, which pushes the
                // second box to the Row's right edge.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.2f)
                        .height(14.dp)
                        .placeholderShimmer(true)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                Modifier
                    .height(12.dp)
                    .fillMaxWidth()
                    .placeholderShimmer(true)
            ) { }
        }
    }
}

@Composable
internal fun FiltersScope.DateCriteriaFiltersPlaceholder(modifier: Modifier = Modifier) {
    SectionPlaceholder {
        // Here the caller's modifier is applied to the inner Column rather than to
        // SectionPlaceholder.
        Column(modifier) {
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .placeholderShimmer(true)
            )
            Spacer(modifier = Modifier.height(12.dp))
            DateCriteriaFilterPlaceholder()
            DateCriteriaFilterPlaceholder()
        }
    }
}
