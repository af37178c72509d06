package com.lorrerio.v2.services.analytic.flights

import com.lorrerio.v2.services.tomCatalyst.model.event.flight.FlightsOffer

/** A results page's offers for analytics: its query, criteria, first offers and every price. */
data class FlightsOfferPreparedData(
    val queryId: String,
    val searchFormConfirmedData: SearchFormConfirmedData,
    val offers: Sequence<FlightsOffer>,
    val prices: List<Pair<Double, String>>,
)
