/*
 * Gathers sleep and physical exercise data into one HealthOverallData snapshot and caches it, but
 * only while canCacheData passes and Health Connect is reported available. Kotlin interface
 * delegation hands the storage and gate calls to the injected objects: canCacheData goes to
 * visibility, saveHealthData to writer, and clearHealthData to the reader or writer, whichever
 * declares it.
 */
package com.ixtatia.mycar.energizingcoach

import com.ixtatia.mycar.core.contract.health.HealthDataCacheWorkHandler
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.ixtatia.mycar.core.contract.health.HealthOverallData
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageReader
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageWriter
import com.ixtatia.mycar.energizingcoach.physicalexercise.PhysicalExerciseDataInteractor
import com.ixtatia.mycar.energizingcoach.sleep.SleepDataInteractor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class HealthDataServiceManagerImpl(
    private val healthConnectAvailable: Boolean,
    private val sleepDataInteractor: SleepDataInteractor,
    private val physicalExerciseDataInteractor: PhysicalExerciseDataInteractor,
    visibility: HealthDataServiceVisibility,
    writer: HealthDataPreferenceStorageWriter,
    reader: HealthDataPreferenceStorageReader,
    override val healthDataCacheWorkHandler: HealthDataCacheWorkHandler,
) : HealthDataServiceManager,
    HealthDataPreferenceStorageWriter by writer,
    HealthDataPreferenceStorageReader by reader,
    HealthDataServiceVisibility by visibility {

    override suspend fun fetchHealthOverallData(): HealthOverallData? {
        // When either gate fails, the stored data is cleared so a snapshot cached earlier does not
        // outlive the gate, and callers get null.
        if (!canCacheData() || !healthConnectAvailable) {
            clearHealthData()
            MyStarLogger.d("Energizing coach is not active do not fetch health data and clear cache storage healthConnectAvailable: $healthConnectAvailable", TAG)
            return null
        }

        // The two interactors are called one after the other, not concurrently. An exception from
        // either one propagates, and nothing is saved.
        val sleepData = sleepDataInteractor.getHealthData()
        val physicalExerciseData = physicalExerciseDataInteractor.getHealthData()
        val healthOverallData = HealthOverallData(
            sleepData = sleepData,
            physicalExerciseData = physicalExerciseData,
        )
        MyStarLogger.d("HealthOverallData $healthOverallData", TAG)
        // The snapshot is persisted before it is returned, so readers of the cached flow see the
        // same data.
        saveHealthData(healthOverallData)
        return healthOverallData
    }

    companion object {
        const val TAG = "HealthDataServiceManager"
    }

}
