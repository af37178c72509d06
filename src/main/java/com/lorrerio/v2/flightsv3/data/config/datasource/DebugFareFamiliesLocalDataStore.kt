/*
 * Wraps a DataStore that persists an optional boolean in its own file, separate from the debug
 * header flag.
 */
package com.lorrerio.v2.flightsv3.data.config.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.lorrerio.v2.commonData.datastore.createDataStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The constructor is private, so instances can only come from create.
 */
class DebugFareFamiliesLocalDataStore private constructor(
    private val dataStore: DataStore<Boolean?>
) {
    companion object {
        /**
         * Builds the DataStore with a nullable boolean serializer, so the stored value can be null
         * as well as true or false, under the config/debug_fare_families_enabled file name.
         */
        fun create(context: Context) = DebugFareFamiliesLocalDataStore(
            dataStore = createDataStore(
                factory = DataStoreFactory,
                context = context,
                serializer = Boolean.serializer().nullable,
                filename = "config/debug_fare_families_enabled"
            )
        )
    }
}
