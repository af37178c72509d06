package com.lorrerio.v2.flightsv3.data.config.repositories

import kotlinx.coroutines.flow.Flow

/** Whether the searches send the header-accessibility flag. */
interface HeaderAccessibilityRepository {
    suspend fun observeHeaderAccessible(): Flow<Boolean?>
}
