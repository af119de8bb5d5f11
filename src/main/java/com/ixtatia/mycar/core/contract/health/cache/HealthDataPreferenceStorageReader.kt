/*
 * Read side of the health data cache, handing out a StateFlow whose overall health data may be
 * null.
 */
package com.ixtatia.mycar.core.contract.health.cache

import com.ixtatia.mycar.core.contract.health.HealthOverallData
import kotlinx.coroutines.flow.StateFlow

interface HealthDataPreferenceStorageReader {
    suspend fun getHealthData(): StateFlow<HealthOverallData?>
}
