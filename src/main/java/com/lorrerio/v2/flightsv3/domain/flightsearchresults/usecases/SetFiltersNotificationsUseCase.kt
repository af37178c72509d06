/*
 * Writes one filter notification setting, a string key paired with a flag, through the repository
 * on the injected background dispatcher. It wraps the outcome in a Result, so callers check
 * success or failure instead of catching errors.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases

import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FiltersNotificationsRepository
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

class SetFiltersNotificationsUseCase(
    private val repository: FiltersNotificationsRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(filterNotification: Pair<String, Boolean>): Result<Unit> =
        withContext(backgroundDispatcher) {
            try {
                repository.setFilterNotification(filterNotification)
                Result.success(Unit)
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                // Rethrows ordinary cancellation so the coroutine still cancels.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
