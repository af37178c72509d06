/*
 * Bundles a Leg with immutable lists of airlines and means of transport plus a transfer count.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import kotlinx.collections.immutable.ImmutableList

data class LegGroupListItem(
    val leg: Leg,
    val airlines: ImmutableList<AirlineListItem>,
    val transferCount: Int,
    val meansOfTransport: ImmutableList<MeansOfTransportListItem>
)
