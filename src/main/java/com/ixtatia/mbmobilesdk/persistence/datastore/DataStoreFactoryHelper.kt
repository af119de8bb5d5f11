package com.ixtatia.mbmobilesdk.persistence.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile

/**
 * Use this helper to always pick the existing DataStore of the file
 */
internal object DataStoreFactoryHelper {
    private val dataStoresByTypeAndFile = HashMap<String, DataStore<*>>()

    /**
     * creates a new DataStore only if no instance is present in this process
     * @param serializer The serializer to use to read and write the data for each element in the data store.
     * @param fileName a file name for the store.
     */
    fun <T> create(context: Context, serializer: Serializer<T>, fileName: String): DataStore<T> {
        // Lookup is by file name only. T is erased at runtime, so the cast below succeeds for any
        // store already cached under this name, whatever serializer is passed.
        val item = dataStoresByTypeAndFile[fileName]

        @Suppress("UNCHECKED_CAST")
        val typedItem = item as? DataStore<T>

        return if (typedItem == null) {
            val dataStore = DataStoreFactory.create(
                serializer = serializer,
                produceFile = { context.dataStoreFile(fileName) },
            )

            // Cached so later calls for this file get the same instance, since DataStore allows
            // only one active instance per file in a process.
            dataStoresByTypeAndFile[fileName] = dataStore
            dataStore
        } else {
            typedItem
        }
    }
}
