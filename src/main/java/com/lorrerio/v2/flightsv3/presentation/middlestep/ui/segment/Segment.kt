/*
 * Renders one flight segment as a top-to-bottom column: departure time and airport, flight
 * details, optional amenities, any stopovers, arrival time and airport, then an optional transfer
 * and nearby-location notes. Between blocks, VerticalSpacer draws fixed-height rows whose dash
 * sits at the same horizontal offset, so consecutive spacers read as one continuous line. That
 * line is highlighted according to isHighlighted. Blocks appear in call order, so moving a call
 * moves that block on screen.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.segment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.SegmentType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.SegmentWithType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.Dash
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flightinfo.FlightInfo
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flighttimewithairport.FlightTimeWithAirport
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.nearby.NearbyLocationType
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.nearby.nearbyLocation
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.perks.Perks
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.stopover.stopoverItem
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.transfer.transferItem

/**
 * isFirst only controls the top gap, and isHighlighted only reaches the dashed spacers and the
 * amenities block.
 */
@Composable
fun Segment(
    modifier: Modifier = Modifier,
    segment: Segment,
    isFirst: Boolean,
    isHighlighted: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fancy firstSegment on the top
        if (!isFirst) {
            // A plain Spacer has no dash, so segments after the first start with an empty 12dp gap
            // instead of a connecting line.
            Spacer(Modifier.height(12.dp))
        }
        // Upper details
        FlightTimeWithAirport(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            state = SegmentWithType(segment, SegmentType.From),
        )

        // Vertical line
        VerticalSpacer(
            height = 16.dp,
            isHighlighted = isHighlighted
        )

        // Slot for nearby location
        if (segment.segmentFrom.isNearbyLocation) {
            // The departure note sits between two dashed spacers, so the line still runs unbroken
            // into the flight details below.
            nearbyLocation(
                type = NearbyLocationType.Departure,
            )
            VerticalSpacer(
                height = 16.dp,
                isHighlighted = isHighlighted
            )
        }

        // Time Airline Info
        FlightInfo(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            flightTime = segment.duration,
            airline = segment.airline,
            flightNumber = segment.flightNumber,
            aircraft = segment.flightProperties.aircraft,
            layout = segment.flightProperties.layout,
            showAircraftType = segment.flightProperties.aircraft != null || segment.flightProperties.layout != null,
        )

        // This spacer is always drawn, so the line continues below the flight details even when no
        // amenities or stopovers follow.
        VerticalSpacer(
            height = 16.dp,
            isHighlighted = isHighlighted
        )

        // An empty amenity list skips both the amenities block and its trailing dash, so no extra
        // 16dp gap appears.
        if (segment.flightAmenities.isNotEmpty()) {
            Perks(
                flightAmenities = segment.flightAmenities,
                selected = isHighlighted,
            )

            VerticalSpacer(
                height = 16.dp,
                isHighlighted = isHighlighted
            )
        }
        // Stopovers
        if (segment.stopovers.isNotEmpty()) {
            // Each stopover is followed by its own dashed spacer. For example, two stopovers
            // render as stopover, dash, stopover, dash, and then the arrival row.
            segment.stopovers.forEach { stopover ->
                stopoverItem(
                    stopover = stopover
                )
                VerticalSpacer(
                    height = 16.dp,
                    isHighlighted = isHighlighted
                )
            }
        }

        // Bottom details
        FlightTimeWithAirport(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            state = SegmentWithType(segment, SegmentType.To),
        )

        // Transfer
        segment.transfer?.let {
            // A transfer gets a dashed spacer on both sides, so the line also runs below the
            // arrival row.
            VerticalSpacer(
                height = 16.dp,
                isHighlighted = isHighlighted
            )
            transferItem(
                transfer = it
            )

            VerticalSpacer(
                height = 16.dp,
                isHighlighted = isHighlighted
            )
        }
        // Slot for nearby location
        if (segment.segmentTo.isNearbyLocation) {
            // This gap has no dash, so no line is drawn just above the arrival nearby note.
            Spacer(Modifier.height(16.dp))
            nearbyLocation(
                type = NearbyLocationType.Arrival,
            )
        }
        //Fancy arrivalSegment
        if (segment.transfer == null && !segment.segmentTo.isNearbyLocation) {
            // The closing 12dp gap is added only when neither a transfer nor an arrival note ends
            // the column.
            Spacer(Modifier.height(12.dp))
        }
    }
}

@Composable
private fun VerticalSpacer(height: Dp, isHighlighted: Boolean) {
    // The Row is fixed to the given height, and the Dash inside fills that space along a single
    // column.
    Row(
        modifier = Modifier.height(height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Every spacer uses the same fixed 81dp indent, which keeps all dashes on one vertical
        // line.
        Spacer(Modifier.width(81.dp)) // todo hardcodedNumber
        Dash(isHighlighted = isHighlighted)
    }
}
