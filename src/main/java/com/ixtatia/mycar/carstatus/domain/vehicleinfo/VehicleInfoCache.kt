/*
 * Stores the vehicles list as JSON under one string key in a Preferences DataStore file and reads
 * it back. cacheVehicles serializes it with Gson inside an edit transaction. loadCachedVehicles
 * subscribes to the store's data flow in the given scope and passes each decoded snapshot to the
 * callback. deleteCachedVehicles clears the store. Serialization failures are logged rather than
 * thrown.
 */
package com.ixtatia.mycar.carstatus.domain.vehicleinfo

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Vehicles
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class VehicleInfoCache(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile("VEHICLE_INFO_CACHE") }
    ),
    private val gson: Gson = Gson()
) {

    private val vehiclesKey = stringPreferencesKey("PREF_VEHICLES")

    /**
     * Caches the [vehicles] in the data store.
     */
    suspend fun cacheVehicles(vehicles: Vehicles) {

        dataStore.edit { settings ->
            try {
                settings[vehiclesKey] = gson.toJson(vehicles)
            } catch (exception: java.lang.Exception) {
                MyStarLogger.d("Not able to serialize vehicles in cache ${exception.cause}", TAG)
            }
        }
    }

    /**
     * Loads the cached vehicles.
     */
    suspend fun loadCachedVehicles(result: suspend (vehicles: Vehicles?) -> Unit) {
        // Using map with launchIn keeps collecting in coroutineScope, so the callback runs again
        // after every later write or delete. The method returns without waiting for the first
        // value.
        dataStore.data.map { cachedVehicles ->
            val vehiclesJson = cachedVehicles[vehiclesKey] ?: return@map
            val vehicles: Vehicles? = try {
                gson.fromJson(
                    vehiclesJson,
                    Vehicles::class.java
                )
            } catch (exception: java.lang.Exception) {
                MyStarLogger.d(
                    "Not able to deserialize vehicles from cache ${exception.cause}",
                    TAG
                )
                // A decoding failure reaches the callback as null.
                null
            }
            result(vehicles)
        }.launchIn(coroutineScope)
    }

    /**
     * Deletes the cached vehicles.
     */
    suspend fun deleteCachedVehicles() {

        dataStore.edit {
            // This removes every key in this store, not only PREF_VEHICLES.
            it.clear()
        }

    }

    companion object {
        private const val TAG = "VehicleInfoCache"
    }
}
