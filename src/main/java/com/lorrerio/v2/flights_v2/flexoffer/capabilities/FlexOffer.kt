package com.lorrerio.v2.flights_v2.flexoffer.capabilities

/**
 * Either no flex offer, or the flex prices together with the cheapest offer's data and the
 * configuration for choosing attractive dates.
 */
sealed class FlexOffer {
    object Unavailable : FlexOffer()

    data class Available(
        val flexPrices: FlexPrices.Available,
        val flexMostAttractiveByFlightOffer: DateCriteria?,
        val cheapestFlightOfferId: FlexFlightOfferId?,
        val cheapestFlightOfferDateCriteria: DateCriteria,
        val cheapestFlightOfferPrice: String?,
        val flexAttractiveDateCriteria: Set<DateCriteria>,
        val formattedPrices: Map<DateCriteria, String>,
        val configuration: FlexOfferConfiguration,
    ) : FlexOffer() {

        // The cheapest offer's own price wins for its date criteria; otherwise the formatted flex price is used.
        fun priceFor(dateCriteria: DateCriteria) = cheapestFlightOfferPrice?.takeIf {
            cheapestFlightOfferDateCriteria == dateCriteria
        } ?: formattedPrices[dateCriteria]
    }
}
