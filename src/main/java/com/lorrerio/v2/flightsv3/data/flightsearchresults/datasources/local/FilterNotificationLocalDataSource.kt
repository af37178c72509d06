/*
 * Keeps one optional pair of text and a flag on disk through DataStore, reads it as a flow and
 * overwrites it whole on each write. The constructor is private, so instances come only from
 * create, which supplies the nullable pair serializer.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory

import com.lorrerio.v2.commonData.datastore.createDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class FilterNotificationLocalDataSource private constructor(
    private val dataStore: DataStore<Pair<String, Boolean>?>
) {
    companion object {
        fun create(context: Context): FilterNotificationLocalDataSource =
            FilterNotificationLocalDataSource(
                DataStoreFactory.createDataStore(
                    context,
                    PairSerializer(String.serializer(), Boolean.serializer()).nullable,
                    "filters/filter_notification"
                )
            )
    }

    /**
     * Returns the store's data flow, which emits the stored pair or null and then each later
     * update.
     */
    val filterNotification: Flow<Pair<String, Boolean>?>
        get() = dataStore.data

    /**
     * The lambda ignores the current value, so the new pair replaces it, and the call returns the
     * data as stored after the write.
     */
    suspend fun setFilterNotification(result: Pair<String, Boolean>): Pair<String, Boolean>? =
        dataStore.updateData { result }
}
