/*
 * Builds an OfferApi whose result stream reacts to validated search criteria. For each distinct
 * criteria value it first emits Preparing. It then emits an Invalid result, or it refills the
 * offer repository from the provider, initializes the filter criteria factory and emits the stored
 * offer. Newer criteria cancel unfinished work for older criteria. The other lookups read the
 * repository directly, so they show whatever the last preparation stored.
 */
package com.lorrerio.v2.flights_v2.offer.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import com.lorrerio.v2.flights_v2.offer.filtercriteria.services.FilterCriteriaFactory
import com.lorrerio.v2.flights_v2.offer.filtercriteria.services.createFilterCriteriaFactory
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferProvider
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import com.lorrerio.v2.flights_v2.searchcriteria.SearchCriteriaApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

internal fun createEskyOfferApi(
    offerRepository: OfferRepository,
    searchCriteriaApi: SearchCriteriaApi,
    filterCriteriaRepository: FilterCriteriaRepository,
    offerProvider: OfferProvider,
    crashLogger: CrashLogger
): OfferApi {
    // The factory shares the offer repository that prepareOffer fills, and it is initialized only
    // after a fill succeeds.
    val filterCriteriaFactory = createFilterCriteriaFactory(
        filterCriteriaRepository, offerRepository
    )

    return EskyOfferApi(
        offerRepository = offerRepository,
        offerProvider = offerProvider,
        searchCriteriaApi = searchCriteriaApi,
        filterCriteriaFactory = filterCriteriaFactory,
        crashLogger = crashLogger
    )
}

private class EskyOfferApi(
    private val offerRepository: OfferRepository,
    private val offerProvider: OfferProvider,
    private val searchCriteriaApi: SearchCriteriaApi,
    private val filterCriteriaFactory: FilterCriteriaFactory,
    private val crashLogger: CrashLogger
) : OfferApi {

    // Clears stored offers, stores every fetched page and returns the resulting offer.
    private suspend fun prepareOffer(criteria: SearchCriteria): Result<OfferResult.Valid> {
        return try {
            // Clearing first keeps pages from an earlier search out of the result.
            offerRepository.clearOffers()
            // Collection runs until the provider flow completes. The first failed response or page
            // save throws and ends preparation with an error, and any pages already saved stay
            // stored.
            offerProvider.fetchOffers(criteria).collect { response ->
                val page = response.getOrThrow().toOfferPage(crashLogger)

                offerRepository.saveOfferPage(page).getOrThrow()
            }
            // This reads only the flow's current value. A null offer after saving throws
            // IllegalArgumentException, which becomes Result.Error below.
            val offers = requireNotNull(offerRepository.getOffers().first())

            Result.Success(OfferResult.Valid(offers))
        } catch (e: CancellationException) {
            // Rethrowing lets transformLatest abort this preparation when newer criteria arrive,
            // instead of reporting it as an error.
            throw e
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    override suspend fun getOffers(): Flow<Offer?> {
        return offerRepository.getOffers()
    }

    override suspend fun getDictionary(): Result<Dictionary?> {
        return offerRepository.getDictionary()
    }

    override suspend fun getFlight(id: String): Result<Flight?> {
        return offerRepository.getFlight(id)
    }

    override suspend fun getOfferPage(pageNumber: Int, pageSize: Int): Result<OfferPage> {
        return offerRepository.getOfferPage(pageNumber, pageSize)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun getOfferResults(): Flow<Result<OfferResult>> {
        // Equal consecutive validation results are skipped, so repeating the same criteria does
        // not start another fetch.
        return searchCriteriaApi.observeValidatedCriteria()
            .distinctUntilChanged()
            .transformLatest { result ->
                emit(Result.Success(OfferResult.Preparing))
                emit(
                    when (result) {
                        is Result.Success -> when (val validatedCriteria = result.value) {
                            is ValidationResult.Invalid -> try {
                                // Anything thrown while building the Invalid result is emitted as
                                // Result.Error, so the flow keeps running.
                                Result.Success(OfferResult.Invalid.SearchCriteria(validatedCriteria.error))
                            } catch (e: Throwable) {
                                Result.Error(e)
                            }

                            is ValidationResult.Valid -> {
                                // Filter initialization runs only after a successful preparation.
                                // If it fails, the offer is replaced by its error.
                                when (val preparedOffer = prepareOffer(validatedCriteria.value)) {
                                    is Result.Success -> when (val initialization = filterCriteriaFactory.initialize()) {
                                        is Result.Error -> Result.Error(initialization.error)
                                        is Result.Success -> Result.Success(preparedOffer.value)
                                    }

                                    is Result.Error -> Result.Error(preparedOffer.error)
                                }
                            }
                        }

                        is Result.Error -> Result.Error(result.error)
                    }
                )
            }
    }
}
