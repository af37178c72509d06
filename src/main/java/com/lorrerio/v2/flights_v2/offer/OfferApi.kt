/*
 * Offers, their airline dictionary, single flights and pages of offers: one-shot reads return a
 * Result, while offers and offer results arrive as flows.
 */
package com.lorrerio.v2.flights_v2.offer

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult
import kotlinx.coroutines.flow.Flow

/**
 * Suspending API over offers.
 */
interface OfferApi {
    suspend fun getOffers(): Flow<Offer?>
    /**
     * value is null both for an Error and for a Success that holds no dictionary.
     */
    suspend fun getDictionary(): Result<Dictionary?>
    suspend fun getFlight(id: String): Result<Flight?>
    suspend fun getOfferPage(page: Int, size: Int): Result<OfferPage>

    suspend fun getOfferResults(): Flow<Result<OfferResult>>
}
