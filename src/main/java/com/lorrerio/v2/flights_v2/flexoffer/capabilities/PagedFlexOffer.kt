package com.lorrerio.v2.flights_v2.flexoffer.capabilities

/**
 * Wraps a flex offer with its paging data. Available holds the offer, its current page and
 * optional next and previous pages. Unavailable keeps paging data of either kind.
 */
sealed class PagedFlexOffer {
    abstract val pagingData: FlexOfferPagingData

    data class Available(
        val offer: FlexOffer.Available,
        override val pagingData: FlexOfferPagingData.Available,
        val nextPageData: FlexOfferPagingData.Available?,
        val previousPageData: FlexOfferPagingData.Available?
    ) : PagedFlexOffer()

    data class Unavailable(
        override val pagingData: FlexOfferPagingData
    ) : PagedFlexOffer()
}
