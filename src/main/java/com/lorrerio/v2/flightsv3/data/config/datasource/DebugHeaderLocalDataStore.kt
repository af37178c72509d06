/*
 * Wraps a DataStore that persists an optional boolean in its own file, visible only within this
 * module.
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
internal class DebugHeaderLocalDataStore private constructor(
    private val dataStore: DataStore<Boolean?>
) {
    companion object {
        /**
         * Builds the DataStore with a nullable boolean serializer, so the stored value can be null
         * as well as true or false, under the config/debug_header_enabled file name.
         */
        fun create(context: Context) = DebugHeaderLocalDataStore(
            dataStore = createDataStore(
                factory = DataStoreFactory,
                context = context,
                serializer = Boolean.serializer().nullable,
                filename = "config/debug_header_enabled"
            )
        )
    }
}
