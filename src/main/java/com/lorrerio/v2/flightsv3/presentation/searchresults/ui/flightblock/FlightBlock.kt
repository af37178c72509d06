/*
 * Renders one flight search result as a clickable card that stacks offer tags, every leg group
 * with its means of transport, optional amenities and the price, top to bottom. Tapping anywhere
 * on the card reports the block id, the first leg group's offer id and, if present, the second's.
 * The compact flag puts the tags, transport, amenities and price children into placeholder or
 * loading mode, hides the dividers and raises the top padding.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightblock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.flightsv3.presentation.fsrGray05
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightamenities.FlightAmenities
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightlegroup.FlightLegGroup
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightprice.FlightPrice
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.meansoftransport.MeansOfTransport
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.offertags.OfferTagsAndSeatsLeft

@Composable
fun FlightBlock(
    modifier: Modifier = Modifier,
    state: FlightBlockListItem,
    onSubmit: (
        packageId: String,
        outboundOfferId: String,
        inboundOfferId: String?
    ) -> Unit,
    compact: Boolean = false
) {
    val cardShape = eskyShapes.card
    Card(
        modifier = modifier.fillMaxWidth().clickable {
            // first() throws on an empty list, so legGroupList must hold at least one group;
            // getOrNull(1) yields a null inbound id for a single group, and any groups past the
            // second are never reported.
            onSubmit(state.blockId, state.legGroupList.first().leg.offerId, state.legGroupList.getOrNull(1)?.leg?.offerId)
        },
        shape = cardShape,
        border = null,
        elevation = 1.dp
    ) {
        // Compact cards get 12dp on top instead of 4dp, while the bottom stays at 16dp in both
        // modes.
        Column(
            modifier = Modifier.padding(
                top = if (compact) 12.dp else 4.dp,
                bottom = 16.dp
            ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OfferTagsAndSeatsLeft(
                modifier = Modifier.padding(horizontal = 12.dp),
                state = state.tagsAndSeatsLeft,
                showPlaceholder = compact
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each group emits its leg, its transport row and then a divider, so with two
                // groups and amenities present in full mode two dividers appear, the last one
                // separating the final group from the amenities.
                state.legGroupList.forEach {
                    FlightLegGroup(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        legGroup = it,
                        compact = compact)

                    MeansOfTransport(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        state = it.meansOfTransport,
                        showPlaceholder = compact
                    )

                    if (state.amenities.isNotEmpty() && !compact) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = MaterialTheme.colors.fsrGray05
                        )
                    }
                }
            }
            // Amenities show in compact mode as well, but only in their loading state.
            if (state.amenities.isNotEmpty()) {
                FlightAmenities(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    amenities = state.amenities,
                    isLoading = compact
                )
            }

            // This divider has no horizontal padding, so in full mode it spans the card's whole
            // width above the price.
            if (!compact) {
                Divider(
                    color = MaterialTheme.colors.fsrGray05
                )
            }
            // The price is always rendered; compact mode only swaps it for a placeholder.
            FlightPrice(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                price = state.price,
                showPlaceholder = compact
            )
        }
    }
}
