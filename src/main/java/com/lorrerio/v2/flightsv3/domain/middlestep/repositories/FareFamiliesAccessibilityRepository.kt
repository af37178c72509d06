/*
 * Streams whether fare families are accessible; the flow may emit null.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.repositories

import kotlinx.coroutines.flow.Flow

interface FareFamiliesAccessibilityRepository {

    suspend fun observeFareFamiliesAccessibility(): Flow<Boolean?>
}
