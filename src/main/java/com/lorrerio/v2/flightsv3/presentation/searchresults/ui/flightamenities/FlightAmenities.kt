/*
 * Renders the amenities included in a flight offer as a row with a bold label on the left and a
 * wrapping flow of icon-and-text items beside it. FlightAmenities builds the outer row and passes
 * the isLoading flag to the placeholder modifier, then hands each AmenityListItem's type, icon URL
 * and check icon to AmenitiesItem. AmenitiesItem draws AmenityIcon next to the localized text that
 * getAmenitiesText picks for the type.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightamenities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyColor
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.AmenityType
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.ui.icon.AmenityIcon
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.AmenityListItem
import com.google.accompanist.flowlayout.FlowRow

import kotlinx.collections.immutable.ImmutableList

@Composable
fun FlightAmenities(
    modifier: Modifier = Modifier,
    amenities: ImmutableList<AmenityListItem>,
    isLoading: Boolean = false,
) {
    // The placeholder comes first in the chain, so it wraps the full-width, padded row and not
    // only its contents.
    val resolvedModifier = modifier
            .placeholder(isLoading, eskyShapes.placeholderShape)
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 12.dp)

    Row(resolvedModifier) {
        // The 8dp top padding matches the 8dp top padding of each item, so the label lines up with
        // the first line of amenities.
        Text(
            stringResource(id = R.string.fsr_offer_in_price),
            modifier = Modifier.padding(top = 8.dp),
            style = DesignSystemTheme.typography.body.copy(fontWeight = FontWeight.Bold)
        )
        // Row measures the label first, so fillMaxWidth here takes only the width left over, and
        // items wrap within that space.
        FlowRow(
            Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
        ) {
            // An empty list still shows the label next to an empty flow.
            amenities.forEach {
                AmenitiesItem(
                    amenityType = it.type,
                    amenityIconURL = it.iconURL,
                    amenityIconCheck = it.iconCheck
                )
            }
        }
    }
}

@Composable
private fun AmenitiesItem(
    modifier: Modifier = Modifier,
    amenityType: AmenityType,
    amenityIconURL: String? = null,
    amenityIconCheck: String
) {
    val resolvedModifier = modifier
        .padding(top = 8.dp, end = 8.dp, bottom = 4.dp)
        .defaultMinSize(1.dp, 1.dp)

    Row(
        resolvedModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 2dp end padding falls inside the 16dp size, so the icon draws in a 14dp by 16dp area
        // instead of adding an outer gap.
        val iconModifier = Modifier
            .size(16.dp)
            .aspectRatio(1f)
            .padding(end = 2.dp)
        AmenityIcon(
            iconModifier,
            amenityIconURL,
            amenityIconCheck
        )

        val text = getAmenitiesText(amenityType)

        Text(text = text,
            color = EskyColor.amenityText,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This is composable because stringResource reads the current resources; the when has no else, so
 * every AmenityType value needs its own branch to compile.
 */
@Composable
private fun getAmenitiesText(type: AmenityType): String = when(type) {
    AmenityType.CarryOnBaggage -> stringResource(id = R.string.fsr_offer_amenities_carry_on_baggage)
    AmenityType.CheckedBaggage -> stringResource(id = R.string.fsr_offer_amenities_checked_baggage)
    AmenityType.Change -> stringResource(id = R.string.fsr_offer_amenities_change)
    AmenityType.Cancellation -> stringResource(id = R.string.fsr_offer_amenities_cancellation)
    AmenityType.PersonalItem -> stringResource(id = R.string.fsr_offer_amenities_personal_item)
}
