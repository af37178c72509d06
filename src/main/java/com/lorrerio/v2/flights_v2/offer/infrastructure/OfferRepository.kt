/*
 * The storage-side counterpart of OfferApi: it has the same getters, plus trip filtering, page
 * saving and clearing. Every call returns a Result except clearOffers and the getOffers flow.
 */
package com.lorrerio.v2.flights_v2.offer.infrastructure

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Filter
import kotlinx.coroutines.flow.Flow

interface OfferRepository {
    /**
     * Unlike saveOfferPage, clearing returns no Result and reports no failure value.
     */
    suspend fun clearOffers()
    /**
     * Emits nullable offers directly, with no Result wrapper, so failures are not reported through
     * this flow.
     */
    suspend fun getOffers(): Flow<Offer?>
    suspend fun getDictionary(): Result<Dictionary?>
    suspend fun getFlight(id: String): Result<Flight?>
    suspend fun getOfferPage(page: Int, size: Int): Result<OfferPage>
    /**
     * filters defaults to an empty list, so callers may omit it.
     */
    suspend fun getTrips(filters: List<Filter> = emptyList()): Result<Sequence<Trip>>
    suspend fun saveOfferPage(offerPage: OfferPage): Result<Unit>
}
