/*
 * Persists one HealthOverallData snapshot as a JSON string under a single preferences key in a
 * DataStore, and exposes it as a shared StateFlow. Each write replaces the whole JSON value, while
 * clearing wipes every key in the store, not just this one. Reads go through a StateFlow that is
 * built on the first call, under a mutex, and kept for the life of the instance. Every caller
 * therefore shares one collection of the DataStore running in coroutineScope.
 */
package com.ixtatia.mycar.energizingcoach.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.mycar.core.contract.health.HealthOverallData
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageReader
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageWriter
import com.ixtatia.mycar.energizingcoach.HealthDataServiceManagerImpl.Companion.TAG
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HealthDataPreferenceStorageImpl(
    context: Context,
    private val dataStore: DataStore<Preferences> = getDataStore(context),
    private val gson: Gson = GsonBuilder().create(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : HealthDataPreferenceStorageWriter, HealthDataPreferenceStorageReader {

    private fun getHealthDataKey() = stringPreferencesKey(HEALTH_DATA)

    private val healthDataMutex = Mutex()
    /**
     * Null until the first getHealthData call, after which it holds the shared flow.
     */
    private var healthDataFlow: StateFlow<HealthOverallData?>? = null

    /**
     * stateIn suspends until the first value is read; the collection is started once in
     * coroutineScope and reused by later calls.
     */
    override suspend fun getHealthData(): StateFlow<HealthOverallData?> {
        return healthDataMutex.withLock {
            healthDataFlow ?: dataStore.data.map { preferences ->
                return@map try {
                    // A missing key maps to null, and so does JSON that Gson cannot parse, because
                    // the exception is swallowed. The flow then shows no data instead of failing.
                    preferences[getHealthDataKey()]?.let { json ->
                        gson.fromJson(json, HealthOverallData::class.java)
                    }
                } catch (exception: Exception) {
                    null
                }
            }.stateIn(scope = coroutineScope).also { healthDataFlow = it }
        }
    }

    override suspend fun saveHealthData(healthOverallData: HealthOverallData) {
        // The edit replaces the stored value, and the DataStore data flow emits the new
        // preferences, which updates the shared StateFlow.
        dataStore.edit { storage ->
            val jsonString = gson.toJson(healthOverallData)
            storage[getHealthDataKey()] = jsonString
        }
        MyStarLogger.d("New health data in storage $healthOverallData", TAG)
    }

    override suspend fun clearHealthData() {
        dataStore.edit { storage ->
            storage.clear()
        }
    }

    companion object {
        const val HEALTH_DATA = "health_data"
    }

}
