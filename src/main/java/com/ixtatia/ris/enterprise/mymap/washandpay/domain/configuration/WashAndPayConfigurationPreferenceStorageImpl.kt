/*
 * Stores the wash-and-pay configuration as JSON under one DataStore preferences key and exposes it
 * as a StateFlow. getConfiguration builds that flow once, under a mutex, turning each preferences
 * snapshot into a parsed configuration or the factory default. saveConfiguration writes new JSON
 * through the same DataStore, and an already-started flow then emits the update.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WashAndPayConfigurationPreferenceStorageImpl internal constructor(
    context: Context,
    private val defaultFactory: WashAndPayConfigurationDefaultFactory,
    private val dataStore: DataStore<Preferences> = context.dataStore,
    private val gson: Gson = GsonBuilder().create(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : WashAndPayConfigurationPreferenceStorage {

    companion object {
        const val WASH_AND_PAY_CONFIGURATION = "wash_and_pay_configuration"
    }

    /**
     * The key is rebuilt on every access, but keys with the same name are equal, so reads and
     * writes reach the same entry.
     */
    private val washAndPayConfigurationKey: Preferences.Key<String>
        get() = stringPreferencesKey(WASH_AND_PAY_CONFIGURATION)

    /**
     * Serialises first callers so that two concurrent calls cannot each start their own stateIn
     * collection.
     */
    private val configurationMutex = Mutex()
    /**
     * Null until the first getConfiguration, then the cached shared flow.
     */
    private var configuration: StateFlow<WashAndPayConfiguration>? = null

    /**
     * Suspends until the first stored value is read, then keeps the result updated; the
     * collection starts once in coroutineScope, lasts as long as that scope, and later calls
     * return the same flow.
     */
    override suspend fun getConfiguration(): StateFlow<WashAndPayConfiguration> =
        configurationMutex.withLock {
        configuration ?: dataStore.data.map { preferencesState ->
            // Unreadable stored JSON falls back to the default configuration
            val mapper = try {
                preferencesState[washAndPayConfigurationKey]?.let { json ->
                    gson.fromJson(json, WashAndPayConfiguration::class.java)
                }
            } catch (e: Exception) {
                null
            }

            // A missing key, meaning nothing was saved yet, also yields the default.
            mapper ?: defaultFactory.get()
        }.stateIn(coroutineScope).also { configuration = it }
        }

    /**
     * Replaces the whole stored JSON and does not touch the cached flow, which sees the change
     * through dataStore.data.
     */
    override suspend fun saveConfiguration(washAndPayConfiguration: WashAndPayConfiguration) {
        dataStore.edit { writePreferenceState ->
            writePreferenceState[washAndPayConfigurationKey] = gson.toJson(washAndPayConfiguration)
        }
    }
}
