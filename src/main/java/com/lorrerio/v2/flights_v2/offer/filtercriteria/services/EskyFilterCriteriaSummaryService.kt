/*
 * Maps each stored filter-criteria value to a FilterCriteriaSummary. Each group gets placeholder
 * summaries with count 0 and minPrice null. Repository errors are passed on as Result.Error, and
 * failures while summarising are also emitted as Result.Error, so the flow keeps running.
 * transformLatest abandons work on an older value when a newer one arrives.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.Result
import com.lorrerio.asResultFlow
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteria
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

internal class EskyFilterCriteriaSummaryService(
    private val repository: FilterCriteriaRepository
) : FilterCriteriaSummaryService {

    /**
     * Each upstream emission produces exactly one emitted Result: either the passed-through error
     * or a built summary.
     */
    override suspend fun getSummaries(): Flow<Result<FilterCriteriaSummary>> {
        return repository.observeFilterCriteria().asResultFlow().transformLatest { criteria ->
            when (criteria) {
                is Result.Error -> emit(Result.Error(criteria.error))
                is Result.Success -> emit(
                    try {
                        // A successful read holding null makes requireNotNull throw, and the catch
                        // below emits that as Result.Error instead of failing the flow.
                        val airlines = requireNotNull(criteria.value).summarizeAirlines()
                        val airports = requireNotNull(criteria.value).summarizeAirports()
                        Result.Success(
                            FilterCriteriaSummary(
                                airlines = airlines,
                                airports = airports,
                            )
                        )
                    } catch (t: Throwable) {
                        Result.Error(t)
                    }
                )
            }
        }
    }
    /**
     * The noMultiLines summary exists only when the criteria have that group, and stays null
     * otherwise. The airlineCodes summary is always built. Each key in codes maps to its own zero
     * summary, so codes with two keys give a two-entry map.
     */
    private fun FilterCriteria.summarizeAirlines(): FilterCriteriaSummary.Airlines {
       return FilterCriteriaSummary.Airlines(
           noMultiLines = airlines.noMultiLines?.let {
               FilterCriteriaSummary.Airlines.NoMultiLines(
                   group = it,
                   count = 0,
                   minPrice = null
               )
           },
           airlineCodes = airlines.airlineCodes.let { airlineCodes ->
               FilterCriteriaSummary.Airlines.AirlineCodes(
                   group = airlineCodes,
                   codesToSummaries = airlineCodes.codes.associate {
                       it.key to FilterCriteriaSummary.Airlines.AirlineCodes.Summary(
                           count = 0,
                           minPrice = null
                       )
                   }
               )
           }
       )
    }
    /**
     * nearby, returnToSameAirport and stopoverAirports may each come out null, but the airports
     * group summary is always present.
     */
    private fun FilterCriteria.summarizeAirports(): FilterCriteriaSummary.Airports {
        val nearbyAirports = airports.nearby?.let {
            FilterCriteriaSummary.Airports.NearbyAirports(
                group = it,
                count = 0,
                minPrice = null,
            )
        }
        val returnToSameAirport = airports.returnToSameAirport?.let {
            FilterCriteriaSummary.Airports.ReturnToSameAirport(
                group = it,
                count = 0,
                minPrice = null,
            )
        }
        val airportsGroup = airports.airports.let { group ->
            FilterCriteriaSummary.Airports.AirportsGroup(
                group,
                group.airportCodes.associateWith {
                    // associateWith keys the map by airport code, so a duplicated code yields a
                    // single entry.
                    FilterCriteriaSummary.Airports.AirportsGroup.Summary(count = 0, minPrice = null) }
                )

        }
        val stopoverAirports = airports.stopoverAirports?.let { group ->
            FilterCriteriaSummary.Airports.StopoverAirports(
                group,
                group.airportCodes.associateWith {
                    FilterCriteriaSummary.Airports.StopoverAirports.Summary(count = 0, minPrice = null) }
            ).let {
                // A stopover group with no codes is reported as null, like a missing group. For
                // example, empty airportCodes gives an empty map, which becomes null, so consumers
                // need only check for null.
                when(it.airportCodesToSummaries.isEmpty()) {
                    true -> null
                    false -> it
                }
            }
        }
        return FilterCriteriaSummary.Airports(
            nearby = nearbyAirports,
            returnToSameAirport = returnToSameAirport,
            airports = airportsGroup,
            stopoverAirports = stopoverAirports
        )
    }
}
