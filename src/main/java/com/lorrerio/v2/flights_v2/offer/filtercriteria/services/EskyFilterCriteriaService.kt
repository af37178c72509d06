/*
 * Builds the filter-criteria API from one repository, pairing criteria editing with the summary
 * service so summaries observe whatever edits save. Each edit reads the current criteria once,
 * applies extension-function transforms and saves the result. Summary requests are forwarded
 * unchanged to summaryService. Both edit methods report failures as a Result.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.FilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaChange
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.selectAirlines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.selectAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.selectStopoverAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.withNearbyAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.withNoMultiLines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.withReturnToSameAirport
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * The summary service is built from the same repository instance, so summaries reflect every save
 * made through the returned API.
 */
internal fun createFilterCriteriaApi(
    filterCriteriaRepository: FilterCriteriaRepository
): FilterCriteriaApi = EskyFilterCriteriaService(
    filterCriteriaRepository,
    createFilterCriteriaSummaryService(filterCriteriaRepository)
)

/**
 * getSummaries comes from summaryService through Kotlin's `by` delegation. Only the two edit
 * methods are implemented here.
 */
private class EskyFilterCriteriaService(
    private val repository: FilterCriteriaRepository,
    private val summaryService: FilterCriteriaSummaryService
) : FilterCriteriaApi, FilterCriteriaSummaryService by summaryService {

    // Every change is a read-modify-save. The when has no else branch, so adding a
    // FilterCriteriaChange subtype will not compile until it gets a branch here.
    override suspend fun updateFilterCriteria(change: FilterCriteriaChange): Result<Unit> = try {
        // first() takes the current stored value and stops collecting. A null value makes
        // requireNotNull throw IllegalArgumentException, which the Throwable catch turns into
        // Result.Error.
        val criteria = requireNotNull(repository.observeFilterCriteria().first().getOrThrow())

        val updatedCriteria = when (change) {
            is FilterCriteriaChange.AirlineCodes -> criteria.selectAirlines(change.selectedCodes)
            is FilterCriteriaChange.NoMultiLines -> criteria.withNoMultiLines(change.selected)
            is FilterCriteriaChange.AirportsGroup -> criteria.selectAirports(change.selectedCodes)
            is FilterCriteriaChange.NearbyAirports -> criteria.withNearbyAirports(change.selected)
            is FilterCriteriaChange.ReturnToSameAirport -> criteria.withReturnToSameAirport(change.selected)
            is FilterCriteriaChange.StopoverAirports -> criteria.selectStopoverAirports(change.selectedCodes)
        }

        // getOrThrow sends a failed save into the catch, so Success is returned only after the
        // save call returns.
        repository.saveFilterCriteria(updatedCriteria).getOrThrow()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the Throwable catch so coroutine cancellation still
        // propagates; otherwise it would be turned into Result.Error.
        throw e
    } catch (t: Throwable) {
        // Every failure, including read, null and save, is returned as Result.Error; only a
        // cancellation is rethrown.
        Result.Error(t)
    }

    // The transforms are chained on one criteria value and saved once, so observers see a single
    // update rather than one per cleared filter.
    override suspend fun resetFilters(): Result<Unit> = try {
        val criteria = requireNotNull(repository.observeFilterCriteria().first().getOrThrow())
        // Every choice is cleared: airlines, airports, nearby, return and stopover airports.
        val updatedCriteria =
            criteria
                .clearAirlines()
                .selectAirports(emptySet())
                .withNearbyAirports(false)
                .withReturnToSameAirport(false)
                .selectStopoverAirports(emptySet())

        repository.saveFilterCriteria(updatedCriteria).getOrThrow()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Result.Error(t)
    }
}
