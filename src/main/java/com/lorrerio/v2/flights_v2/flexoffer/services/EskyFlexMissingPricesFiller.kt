/*
 * Fills gaps in a flex price map by passing the request's range and the provider's clock and time
 * zone to applyMissingPrices. It works for one-way and round-trip date criteria.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPricesSearchCriteria
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.applyMissingPrices
import com.lorrerio.v2.services.clock.KtxClockProvider

internal class EskyFlexMissingPricesFiller(
    private val clockProvider: KtxClockProvider,
): FlexMissingPricesFiller {

    /**
     * Branching on the criteria subtype lets each call fix the generic type parameter to the
     * concrete date criteria class. Because the when is an expression with no else, adding a
     * DateCriteria subtype stops this from compiling until it gets its own branch.
     */
    override fun fillMissingPrices(
        prices: Map<DateCriteria,FlexPrice>,
        criteria: FlexPricesSearchCriteria,
    ): Map<DateCriteria, FlexPrice> = when(val dateCriteria = criteria.dateCriteria) {
        is DateCriteria.OneWay -> prices.applyMissingPrices<DateCriteria.OneWay>(
            firstCriteria = dateCriteria,
            range = criteria.pricesRange,
            clock = clockProvider.clock,
            timeZone = clockProvider.timeZone
        )
        is DateCriteria.RoundTrip -> prices.applyMissingPrices<DateCriteria.RoundTrip>(
            firstCriteria = dateCriteria,
            range = criteria.pricesRange,
            clock = clockProvider.clock,
            timeZone = clockProvider.timeZone
        )
    }

}
