/*
 * Describes one flex page: either its date criteria with the search criteria used to fetch it, or
 * the error that stopped it. Both keep the starting criteria.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class FlexOfferPagingData {
    abstract val startingCriteria: StartingCriteria

    data class Available(
        override val startingCriteria: StartingCriteria,
        val pageDateCriteria: DateCriteria,
        val searchCriteria: FlightOfferForFlex.SearchCriteria.Available,
    ) : FlexOfferPagingData()

    data class Unavailable(
        override val startingCriteria: StartingCriteria,
        val error: Throwable,
    ) : FlexOfferPagingData()
}
