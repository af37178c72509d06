/*
 * Reads the fare-families accessibility flag once, on the injected dispatcher, and returns it as a
 * plain Boolean.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.usecases

import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.FareFamiliesAccessibilityRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class IsFareFamiliesEnabledUseCase(
    private val repository: FareFamiliesAccessibilityRepository,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    suspend fun isEnabled(): Boolean {
        return withContext(backgroundDispatcher) {
            // first() takes only the first emitted value and throws if the flow completes without
            // emitting; a null emission becomes false.
            repository.observeFareFamiliesAccessibility().first() ?: false
        }
    }
}
