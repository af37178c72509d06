/*
 * Groups an offer's tags with an optional seats-left count.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem
import kotlinx.collections.immutable.ImmutableList

data class OfferTagsAndSeatsLeft(
    val tags: ImmutableList<OfferTagListItem>,
    val seatsLeft: Int? = null
)
