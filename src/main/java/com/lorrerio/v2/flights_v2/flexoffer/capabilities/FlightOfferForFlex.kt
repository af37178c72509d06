/*
 * Models looking up a flight offer for one flex search at two levels. The search criteria are
 * either Available, holding the route, the dates and the passenger counts, or Unavailable with the
 * error that stopped them. The lookup result is either Available, holding those criteria and an
 * offer that may be null, or Unavailable with an error. Both levels expose searchCriteriaId, so a
 * result can be matched back to its criteria. An offer's priceAmount may itself be null.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class FlightOfferForFlex {
    abstract val searchCriteriaId: SearchCriteriaId
    sealed class SearchCriteria {
        abstract val searchCriteriaId: SearchCriteriaId

        data class Available(
            override val searchCriteriaId: SearchCriteriaId,
            val dateCriteria: DateCriteria,
            val departureCode: String,
            val arrivalCode: String,
            val adultsNumber: UInt,
            val youthsNumber: UInt,
            val childrenNumber: UInt,
            val infantsNumber: UInt,
        ) : SearchCriteria()

        data class Unavailable(
            override val searchCriteriaId: SearchCriteriaId,
            val error: Throwable
        ) : SearchCriteria()
    }

    data class Available(
        val searchCriteria: SearchCriteria.Available,
        val offer: Offer?
    ) : FlightOfferForFlex() {
        /**
         * The id is read from the wrapped criteria, so it cannot differ from them.
         */
        override val searchCriteriaId: SearchCriteriaId get() = searchCriteria.searchCriteriaId
    }

    data class Unavailable(
        override val searchCriteriaId: SearchCriteriaId,
        val error: Throwable
    ) : FlightOfferForFlex()

    data class Offer(
        val id: FlexFlightOfferId,
        val priceAmount: Double?
    )
}
