/*
 * Draws one row of flight amenities: a fixed start inset, a dash marker, then an animated area
 * showing the amenities either as a compact row of icons or as a vertical list. Which of the two
 * is shown depends on the local expanded flag, which the trailing arrow toggles. The selected flag
 * drives the background colour and the dash highlight, and hides the arrow. Being selected also
 * passes through to the vertical list.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.perks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.common.ui.icon.AmenityIcon
import com.lorrerio.v2.flightsv3.presentation.fsrSuccess05
import com.lorrerio.v2.flightsv3.presentation.fsrWhite
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFlightAmenity
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation.MiddleStepAnimatedContent
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.Dash
import kotlinx.collections.immutable.ImmutableList

@Composable
fun Perks(
    modifier: Modifier = Modifier,
    flightAmenities: ImmutableList<SegmentFlightAmenity>,
    selected: Boolean = false
) {
    // The flag starts expanded and survives recomposition through remember. Only the arrow toggles
    // it, so while the row is selected and the arrow is hidden it keeps whatever value it last
    // had.
    var expanded by remember { mutableStateOf(true) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(getBackgroundBy(selected)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(81.dp))

        Dash(isHighlighted = selected)

        MiddleStepAnimatedContent(
            modifier = Modifier.weight(1f),
            showHorizontalContent = { HorizontalAmenitiesList(flightAmenities) },
            showVerticalContent = { VerticalAmenitiesList(flightAmenities, isChoosen = selected) },
            expanded = expanded
        )
        // The arrow appears only when the row is not selected and there are at least two
        // amenities. With one amenity, or when the row is selected, a 44.dp spacer fills the
        // trailing slot instead.
        if (!selected && flightAmenities.size > 1)
            AnimatedArrow(expanded = expanded) {
                expanded = !expanded
            }
        else
            Spacer(modifier = Modifier.width(44.dp))
    }
}

@Composable
private fun RowScope.HorizontalAmenitiesList(amenities: ImmutableList<SegmentFlightAmenity>) {
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(start = 27.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        amenities.forEach { amenity ->
            AmenityIcon(
                modifier = Modifier
                    .size(20.dp)
                    .aspectRatio(1f, false)
                    .padding(horizontal = 2.dp, vertical = 1.dp),
                iconUrl = amenity.iconUrl,
                circleIcon = amenity.iconCheckUrl
            )
            // The 4.dp gap follows every icon, including the last one.
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

@Composable
private fun RowScope.VerticalAmenitiesList(amenities: ImmutableList<SegmentFlightAmenity>, isChoosen: Boolean) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = 27.dp, top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        amenities.forEachIndexed { index, amenity ->
            FlightAmenity(
                amenity = amenity,
                showPlaceholder = false
            )

            // Gaps go only between entries. Three amenities give two 5.dp gaps and no space after
            // the last one.
            if (index != amenities.size - 1) Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

@Composable
private fun getBackgroundBy(selected: Boolean): Color =
    if (selected) MaterialTheme.colors.fsrWhite else MaterialTheme.colors.fsrSuccess05
