/*
 * Holds prices keyed by date criteria with one shared currency code, or marks that none exist.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class FlexPrices {
    object Unavailable : FlexPrices()

    data class Available(
        val metadata: Metadata,
        val prices: Map<DateCriteria, FlexPrice>
    ) : FlexPrices()

    data class Metadata(
        val currencyCode: String
    )
}
