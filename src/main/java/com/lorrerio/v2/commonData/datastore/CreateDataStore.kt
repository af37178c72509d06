/*
 * Builds DataStores that each hold one nullable value as JSON text in a file under the app's
 * DataStore directory. Both createDataStore forms pass JsonDataStoreSerializer to factory.create
 * and resolve the file from filename only when it is needed. A file that does not decode raises
 * CorruptionException; with no corruption handler passed, that exception reaches whoever reads the
 * data.
 */
package com.lorrerio.v2.commonData.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** A DataStore in the app's file [filename] holding one value as JSON; null until a value is written. */
fun <T> createDataStore(
    factory: DataStoreFactory,
    context: Context,
    serializer: KSerializer<T?>,
    filename: String,
): DataStore<T?> = factory.create(
    serializer = JsonDataStoreSerializer(serializer),
    produceFile = { context.dataStoreFile(filename) },
)

/**
 * The extension would compile to the same JVM signature as the top-level function, so it gets its
 * own JVM name.
 */
@JvmName("createDataStoreWith")
fun <T> DataStoreFactory.createDataStore(
    context: Context,
    serializer: KSerializer<T?>,
    filename: String,
): DataStore<T?> = createDataStore(this, context, serializer, filename)

private class JsonDataStoreSerializer<T>(private val serializer: KSerializer<T?>) : Serializer<T?> {
    // Null is what readers see while the file does not exist.
    override val defaultValue: T? = null

    override suspend fun readFrom(input: InputStream): T? = try {
        // The whole file is read at once, and the default Json is strict, so unknown keys also
        // count as corruption.
        Json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read the stored value.", e)
    }

    override suspend fun writeTo(t: T?, output: OutputStream) =
        output.write(Json.encodeToString(serializer, t).encodeToByteArray())
}
