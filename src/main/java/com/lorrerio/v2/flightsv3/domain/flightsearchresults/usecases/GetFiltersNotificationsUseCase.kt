package com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases

import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FiltersNotificationsRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class GetFiltersNotificationsUseCase(
    private val repository: FiltersNotificationsRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    suspend fun fetchFiltersNotification(filterName: String): Result<Pair<String, Boolean>> =
        withContext(backgroundDispatcher) {
            try {
                // Only the first emission is read; null or another filter's pair falls back to
                // (filterName, true), and an empty flow throws NoSuchElementException, caught below.
                Result.success(
                    repository.observeFilterNotifications().first()?.takeIf { it.first == filterName }
                        ?: Pair(filterName, true)
                )
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException extends CancellationException, so this catch must
                // stay first or timeouts would be rethrown instead of returned as failure.
                Result.failure(e)
            } catch (e: CancellationException) {
                // Cancellation of the caller is propagated, not wrapped
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

}
