/*
 * Display data for one flight offer in the results list: its legs groups, price, amenities, tags
 * or seats-left info, and whether the full search has completed. The collections are
 * ImmutableList.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.PreviewData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class FlightBlockListItem(
    val blockId: String,
    val legGroupList: ImmutableList<LegGroupListItem>,
    val price: Price,
    val amenities: ImmutableList<AmenityListItem>,
    val tagsAndSeatsLeft: OfferTagsAndSeatsLeft,
    val isFullSearchingCompleted: Boolean,
) {

    companion object {
        /**
         * Builds a fixed sample item from PreviewData with one legs group and
         * isFullSearchingCompleted set to true.
         */
        fun createDummy() = FlightBlockListItem(
            blockId = "dummyId",
            legGroupList = listOf(PreviewData.LegGroup.legGroup).toImmutableList(),
            price = PreviewData.Price.euroPrice,
            amenities = PreviewData.Amenity.carryOnAmenities,
            tagsAndSeatsLeft = PreviewData.Tags.bestTag,
            isFullSearchingCompleted = true
        )
    }
}
