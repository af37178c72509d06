/*
 * Exposes the saved flight search criteria as a stream and replaces the whole stored value on each
 * write.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local

import androidx.datastore.core.DataStore

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO

import kotlinx.coroutines.flow.Flow

class FlightSearchCriteriaLocalDataSource(
    private val dataStore: DataStore<FlightSearchCriteriaDTO>
) {
    val criteriaFlow : Flow<FlightSearchCriteriaDTO> = dataStore.data

    suspend fun set(dto: FlightSearchCriteriaDTO) {
        // The current value is ignored, so the given DTO overwrites it entirely.
        dataStore.updateData { dto }
    }
}
