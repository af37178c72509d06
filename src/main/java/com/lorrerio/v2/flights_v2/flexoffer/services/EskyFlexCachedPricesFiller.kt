/*
 * Merges stored flex prices with freshly fetched ones. It records the price for the requested
 * dates in the cache when the fetched map has no available price for those dates. It writes the
 * cache back only when it changed. It then replaces unavailable fetched entries with cached ones.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice
import com.lorrerio.v2.flights_v2.flexoffer.infrastructure.FlexPriceCacheRepository

internal class EskyFlexCachedPricesFiller(
    private val cacheRepository: FlexPriceCacheRepository
): FlexCachedPricesFiller {

    /**
     * Copies the possibly missing map and adds Available(price) under criteria only when price is
     * non-null; a null price leaves the copy unchanged.
     */
    private fun Map<DateCriteria, FlexPrice>?.withAvailablePrice(price: Double?, criteria: DateCriteria): Map<DateCriteria, FlexPrice> {
        val cacheMap = orEmpty().toMutableMap()

        if(price != null) cacheMap[criteria] = FlexPrice.Available(price)

        return cacheMap
    }

    /**
     * Treats a null map as empty and keeps only the dates whose price is Unavailable.
     */
    private fun Map<DateCriteria, FlexPrice>?.getUnavailable(): Set<DateCriteria> {
        return orEmpty()
            .filterValues { it is FlexPrice.Unavailable }
            .keys
    }

    override suspend fun fillCachedPrices(
        prices: Map<DateCriteria, FlexPrice>,
        price: Double?,
        criteria: DateCriteria
    ): Map<DateCriteria, FlexPrice> {

        val available = prices.filter { (_, price) -> price is FlexPrice.Available }
        val cache = cacheRepository.loadPrices()

        // For example, fetched {A: Available(100)} with criteria B and price 90 adds
        // B→Available(90) to the cache; with criteria A the cache is left as loaded.
        val updatedCache = when {
            !available.keys.contains(criteria) -> cache.withAvailablePrice(price, criteria)
            else -> cache.orEmpty()
        }

        // When nothing was stored, the null cache differs from the empty map, so an empty map
        // still gets saved.
        if(cache != updatedCache) {
            cacheRepository.savePrices(updatedCache)
        }

        // Only Unavailable fetched entries with a cache hit are overwritten; available prices
        // always win over cached values.
        return prices
            .toMutableMap()
            .apply {
                prices
                    .getUnavailable()
                    .forEach { criteria ->
                        updatedCache[criteria]?.let { price -> put(criteria, price) }
                    }
            }
    }
}
