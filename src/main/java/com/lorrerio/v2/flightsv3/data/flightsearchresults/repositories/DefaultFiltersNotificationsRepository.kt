/*
 * Repository that passes filter notification writes and reads straight through to a local data
 * source and adds no logic of its own. Each notification is a pair of a String key and a Boolean
 * flag.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.repositories

import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.FilterNotificationLocalDataSource
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FiltersNotificationsRepository
import kotlinx.coroutines.flow.Flow

class DefaultFiltersNotificationsRepository(
    private val dataStore: FilterNotificationLocalDataSource
): FiltersNotificationsRepository {
    override suspend fun setFilterNotification(filter: Pair<String, Boolean>) {
        dataStore.setFilterNotification(filter)
    }

    /**
     * The data source's flow is returned as it is, so any null element it emits reaches the
     * observer unchanged.
     */
    override suspend fun observeFilterNotifications(): Flow<Pair<String, Boolean>?> {
        return dataStore.filterNotification
    }
}
