/*
 * Reports header accessibility as a flow of optional booleans.
 */
package com.lorrerio.v2.flightsv3.data.config.repositories

import com.lorrerio.v2.flightsv3.data.config.datasource.DebugHeaderLocalDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class DebugHeaderRepository(
    private val dataStore: DebugHeaderLocalDataStore
) : HeaderAccessibilityRepository {
    /**
     * Emits false once, then completes.
     */
    override suspend fun observeHeaderAccessible(): Flow<Boolean?> {
        return flowOf(false)
    }
}
