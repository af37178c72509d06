/*
 * Immutable item pairing a transport type with its names and icon host strings.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.MeansOfTransportType

data class MeansOfTransportListItem(
    val type: MeansOfTransportType,
    val names: String,
    val iconHost: String
) {
    /**
     * Empty companion lets other code attach extension members to this type.
     */
    companion object
}
