/*
 * Write side of the health data cache: suspend calls that store overall health data or clear it.
 */
package com.ixtatia.mycar.core.contract.health.cache

import com.ixtatia.mycar.core.contract.health.HealthOverallData

interface HealthDataPreferenceStorageWriter {
    suspend fun saveHealthData(healthOverallData: HealthOverallData)
    suspend fun clearHealthData()
}
