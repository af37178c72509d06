/*
 * Supplies fare families accessibility to the domain layer as a flow of optional booleans.
 */
package com.lorrerio.v2.flightsv3.data.config.repositories

import com.lorrerio.v2.flightsv3.data.config.datasource.DebugFareFamiliesLocalDataStore
import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.FareFamiliesAccessibilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DebugFareFamiliesRepository(
    private val dataStore: DebugFareFamiliesLocalDataStore
) : FareFamiliesAccessibilityRepository {
    /**
     * Returns a one-element flow that emits false once and then completes, so collectors never
     * receive true or null.
     */
    override suspend fun observeFareFamiliesAccessibility(): Flow<Boolean?> {
        return flowOf(false)
    }
}
