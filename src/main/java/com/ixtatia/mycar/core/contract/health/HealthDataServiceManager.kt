/*
 * Bundles cached preference reading and writing, caching and upload switches, and background cache
 * scheduling into one health data contract, alongside a suspending fetch of the overall sleep and
 * exercise data.
 */
package com.ixtatia.mycar.core.contract.health

import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageReader
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageWriter

interface HealthDataServiceManager : HealthDataPreferenceStorageReader,
    HealthDataPreferenceStorageWriter, HealthDataServiceVisibility {

    /**
     * The result is nullable, so callers must handle getting no data back.
     */
    suspend fun fetchHealthOverallData(): HealthOverallData?

    /** Schedules or cancels the background caching of the health data. */
    val healthDataCacheWorkHandler: HealthDataCacheWorkHandler

    companion object {
        const val TAG = "HealthDataServiceManager"
    }
}
