/*
 * Sets a filter notification, a string with a flag, and streams it, possibly as null.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories

import kotlinx.coroutines.flow.Flow

interface FiltersNotificationsRepository {

    suspend fun observeFilterNotifications(): Flow<Pair<String, Boolean>?>

    suspend fun setFilterNotification(filter: Pair<String, Boolean>)
}
