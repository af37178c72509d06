/*
 * Keeps one flight offer and its trips in in-memory caches and serves them as sorted pages,
 * filtered trip sequences, single flights and a flow of the current offer. saveOfferPage adds a
 * page's trips to the stored trips when the offer id matches, and otherwise starts over with that
 * page. It also merges the airline dictionary, rewrites the offer model and pushes the new offer
 * into the flow. Every read goes through getValidOfferModel, which clears both caches once the
 * offer's own expiration date has passed. Failures are returned as Result.Error and are not
 * thrown.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage
import com.lorrerio.v2.flights_v2.offer.capabilities.Station
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.capabilities.allDirectStations
import com.lorrerio.v2.flights_v2.offer.capabilities.allStopoverStations
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCodes
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Airports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirportsGroup
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Filter
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NearbyAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NoMultiLines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.ReturnToSameAirport
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.StopoverAirports
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import io.github.reactivecircus.cache4k.Cache
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration.Companion.minutes

class EskyOfferRepository : OfferRepository {
    /**
     * saveOfferPage always stores the offer model under this one key, and the size limit below is
     * one, so the cache holds at most one offer.
     */
    private var offerModelKey: String = "DATA_STORE_OFFER_MODEL_KEY"

    private val offerModelCache: Cache<String, OfferModel> = Cache.Builder<String, OfferModel>()
        .expireAfterWrite(90.minutes)
        .maximumCacheSize(1)
        .build()

    /**
     * Trips are keyed by offer id, not by offerModelKey. With a size limit of one, putting trips
     * for a new offer id evicts the previous offer's trips.
     */
    private val tripsModelCache: Cache<String, TripsModel> = Cache.Builder<String, TripsModel>()
        .expireAfterWrite(90.minutes)
        .maximumCacheSize(1)
        .build()

    /**
     * replay = 0 means an emit with no active collector is lost; emit never suspends because
     * overflow drops the oldest buffered value.
     */
    private val offerFlow: MutableSharedFlow<Offer?> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This adds to the cache's 90-minute write expiry by also checking the offer's expirationDate.
     * Once that date passes, both caches are cleared, so stale trips can no longer be reached
     * through getValidTripsModel.
     */
    private fun getValidOfferModel(): OfferModel? {
        val offerModel = offerModelCache.get(offerModelKey)
        offerModel?.let { model ->
            if (isExpired(model.expirationDate)) {
                offerModelCache.invalidateAll()
                tripsModelCache.invalidateAll()
                return null
            }

            return model
        }

        return null
    }

    /**
     * Trips are reachable only through a valid offer model and are looked up by that offer's id. A
     * trips entry stored under any other id yields null.
     */
    private fun getValidTripsModel(): TripsModel? {
        val offerModel = getValidOfferModel()
        return offerModel?.let {
            tripsModelCache.get(offerModel.id)
        }
    }

    private fun isExpired(time: LocalDateTime): Boolean {
        // The zone-less expiration time is read in the device's current default zone.
        return time.toInstant(TimeZone.currentSystemDefault()) < Clock.System.now()
    }

    private fun hasMoreResults(): Boolean {
        // A missing or expired offer counts as having more results.
        val offerModel = getValidOfferModel() ?: return true

        return offerModel.isMoreResultsAvailable
    }

    override suspend fun clearOffers() {
        offerModelCache.invalidateAll()
        tripsModelCache.invalidateAll()
        // Collectors see the offer disappear. If nothing is collecting, the null is dropped
        // (replay 0), and a later getOffers still starts from the now-empty cache.
        offerFlow.emit(null)
    }

    /**
     * Each collector first receives the cached offer, or null, and then every later emit.
     * distinctUntilChanged suppresses repeats, for example a clear when the start value was
     * already null.
     */
    override suspend fun getOffers(): Flow<Offer?> = offerFlow
        .onStart { emit(getValidOfferModel()?.toOffer()) }
        .distinctUntilChanged()

    override suspend fun getDictionary(): Result<Dictionary?> = try {
        Result.Success(getValidOfferModel()?.toOffer()?.dictionary)
    } catch (e: Throwable) {
        Result.Error(e)
    }

    override suspend fun getFlight(flightId: String): Result<Flight?> = try {
        val flight = getValidTripsModel()
            ?.tripsView
            ?.flatMap { it.tripSegments }
            ?.flatMap { it.flights }
            ?.find { it.id == flightId }

        Result.Success(flight)
    } catch (e: Throwable) {
        Result.Error(e)
    }

    override suspend fun getOfferPage(pageNumber: Int, pageSize: Int): Result<OfferPage> = try {
        // When no valid offer or trips exist, requireNotNull throws, and the catch below turns
        // this into Result.Error.
        val offerModel = requireNotNull(getValidOfferModel())
        val tripsModel = requireNotNull(getValidTripsModel())

        // Trips are sorted by totalPrice, falling back to tripPrice when it is null, then cut into
        // chunks of pageSize, with 1-based page numbers. For example, 25 trips with pageSize 10
        // give page 3 as trips 21 to 25. Page 4 makes elementAt throw, and a pageSize of 0 or less
        // makes chunked throw, so both end as Result.Error.
        val offerPage = OfferPage(
            offerId = offerModel.id,
            pageNumber = pageNumber,
            trips = tripsModel.trips.toList().sortedBy { it.priceDetails.totalPrice?.amount ?: it.priceDetails.tripPrice.amount }.asSequence()
                .chunked(pageSize)
                .elementAt(pageNumber - 1),
            isMoreResultsAvailable = hasMoreResults(),
            expirationDate = tripsModel.expirationDate,
            dictionary = offerModel.toOffer().dictionary,
        )

        Result.Success(offerPage)
    } catch (e: Throwable) {
        Result.Error(e)
    }

    /**
     * The stored trips that every filter keeps.
     */
    override suspend fun getTrips(filters: List<Filter>): Result<Sequence<Trip>> = try {
        // An empty filter list keeps every trip, because all on an empty list is true. With no
        // valid trips, the result is an empty sequence, not an error.
        Result.Success((getValidTripsModel()?.trips?.asSequence() ?: emptySequence()).filter { trip -> filters.all { it.keeps(trip) } })
    } catch (e: Throwable) {
        Result.Error(e)
    }

    /**
     * A filter with nothing selected keeps every trip. Selected airlines keep the trips flown by
     * them alone; no multi-lines drops multi-line trips; nearby airports keeps the trips with a
     * segment from or to a nearby airport; return to the same airport keeps the trips whose every
     * segment returns there. Selected airports of a city (or stopover airports of a country) keep
     * the trips whose stations in that city (or country) are all selected ones.
     */
    private fun Filter.keeps(trip: Trip): Boolean = when (this) {
        is AirlineCodes -> noneSelected() || trip.airlineCodes.all { code -> codes.any { it.key == code && it.selected } }
        is NoMultiLines -> isNotSelected() || !trip.tripSpecification.isMultiline
        is NearbyAirports -> isNotSelected() || trip.tripSegments.any { it.departuresFromNearbyAirport || it.arrivesOnNearbyAirport }
        is ReturnToSameAirport -> isNotSelected() || trip.tripSegments.all { it.returnsToExpectedAirport }
        is AirportsGroup -> cities.all { it.airports.keep(sequenceOf(trip).allDirectStations()) }
        is StopoverAirports -> countries.all { it.airports.keep(sequenceOf(trip).allStopoverStations()) }
        is FilterCriteriaSummary.Airports.AirportsGroup -> group.keeps(trip)
        is FilterCriteriaSummary.Airports.StopoverAirports -> group.keeps(trip)
    }

    /**
     * Each station must be either absent from this list or in it and selected. For example, with A
     * selected and B unselected, stations A and C pass, but A and B fail because B is listed but
     * unselected.
     */
    private fun List<Airports.Airport>.keep(stations: Sequence<Station>): Boolean = none { it.selected } ||
        stations.all { station -> none { it.code.value == station.code } || any { it.selected && it.code.value == station.code } }

    override suspend fun saveOfferPage(offerPage: OfferPage): Result<Unit> = try {
        // Stored trips are added to only when the cached offer has the same id as the page. A page
        // for another offer starts the trip list fresh.
        val existingTrips = getValidTripsModel()?.takeIf { getValidOfferModel()?.id == offerPage.offerId }?.trips

        val trips = existingTrips?.plus(offerPage.trips) ?: offerPage.trips

        // This runs before the offer model is replaced. For a new offer id it evicts the old trips
        // while the old offer model stays cached until the put below.
        tripsModelCache.put(
            offerPage.offerId,
            TripsModel(
                trips = trips,
                expirationDate = offerPage.expirationDate
            )
        )

        val existingOfferModel = getValidOfferModel()?.takeIf { it.id == offerPage.offerId }
        val existingDictionary = existingOfferModel?.dictionary
        val newDictionary = offerPage.dictionary.toDictionaryModel()
        // Names from the new page override stored names that have the same airline code.
        val mergedDictionary = existingDictionary?.merge(newDictionary) ?: newDictionary

        // copy keeps the existing model's other fields. numberOfAllTrips counts every accumulated
        // trip, so 10 stored trips plus a page of 10 give 20.
        val offerModel = existingOfferModel?.copy(
            numberOfAllTrips = trips.size,
            isMoreResultsAvailable = offerPage.isMoreResultsAvailable,
            expirationDate = offerPage.expirationDate,
            dictionary = mergedDictionary,
        ) ?: OfferModel(
            id = offerPage.offerId,
            numberOfAllTrips = trips.size,
            expirationDate = offerPage.expirationDate,
            isMoreResultsAvailable = offerPage.isMoreResultsAvailable,
            dictionary = mergedDictionary
        )

        offerModelCache.put(offerModelKey, offerModel)
        // The offer is read back through getValidOfferModel. If the page's expirationDate has
        // already passed, both caches are cleared and null is emitted. The emit never suspends
        // because of DROP_OLDEST.
        offerFlow.emit(getValidOfferModel()?.toOffer())

        Result.Success(Unit)
    } catch (e: Throwable) {
        Result.Error(e)
    }
}
