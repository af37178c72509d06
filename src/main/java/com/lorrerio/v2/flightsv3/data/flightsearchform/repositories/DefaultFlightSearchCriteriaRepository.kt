/*
 * Bridges the domain repository interface to the local data source, converting with the mapper
 * functions in both directions.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchform.repositories

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.FlightSearchCriteriaLocalDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchform.mapper.toDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.mapper.toDomain
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FlightSearchCriteriaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultFlightSearchCriteriaRepository(private val localDataSource: FlightSearchCriteriaLocalDataSource) : FlightSearchCriteriaRepository {
    /**
     * Converts before writing, so nulls reach storage as empty values.
     */
    override suspend fun saveCriteria(flightSearchCriteria: FlightSearchCriteria) {
        localDataSource.set(flightSearchCriteria.toDTO())
    }

    /**
     * Each cached emission is mapped on collection and arrives as an Unvalidated criteria object.
     */
    override fun get(): Flow<FlightSearchCriteria> = localDataSource.criteriaFlow.map { it.toDomain() }
}
