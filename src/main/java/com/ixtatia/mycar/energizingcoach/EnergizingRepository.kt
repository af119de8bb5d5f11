/*
 * Uploads cached health data and links the driver to the selected vehicle through the energizing
 * API. uploadData reads the vehicle id and the latest health snapshot. It proceeds only when
 * uploading is allowed and both values exist, then sends sleep data, exercise data and the driver
 * assignment in parallel. If the sleep or exercise upload succeeds, the cached health data is
 * cleared.
 */
package com.ixtatia.mycar.energizingcoach

import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.ixtatia.mycar.core.contract.health.HealthOverallData
import com.ixtatia.mycar.energizingcoach.rest.EnergizingApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class EnergizingRepository(
    private val healthDataServiceManager: HealthDataServiceManager,
    val energizingApi: EnergizingApi,
    private val appFamilyRepo: AppFamilyRepo = AppFamilyRepo
) {

    /**
     * Returns the list of three results when the upload runs, or Unit when it is skipped, so the
     * inferred type is Any and callers must check which they got.
     */
    suspend fun uploadData() = withContext(Dispatchers.Default) {
        val vehicleFin = VehicleRepo.selectedVehicleId()
        val healthData: HealthOverallData? = healthDataServiceManager.getHealthData().value
        if (healthDataServiceManager.canUploadEnergizingData() && healthData != null && vehicleFin != null) {
            MyStarLogger.d("Start upload health data", "HealthDataServiceManager")
            // Sleep and exercise must stay first and second, since their slots are read back by
            // index; a missing part yields null there and counts as not successful.
            val jobs = listOf(
                async { healthData.sleepData?.let { energizingApi.uploadSleepData(it) } },
                async {
                    healthData.physicalExerciseData?.let {
                        energizingApi.uploadPhysicalEffort(it)
                    }
                },
                async { energizingApi.assignDriver(vehicleFin) }
            )
            // awaitAll rethrows the first failure, and the cache is then left uncleared.
            val result = jobs.awaitAll()
            if ((result.getOrNull(REQUEST_INDEX_SLEEP)?.isSuccessful == true
                        || result.getOrNull(REQUEST_INDEX_PHYSICAL_EXERCISE)?.isSuccessful == true)
            ) {
                MyStarLogger.d(
                    "Upload health data succeed we flush the health data in cache",
                    "HealthDataServiceManager"
                )
                healthDataServiceManager.clearHealthData()
            }
            result
        } else {
            MyStarLogger.d(
                "Can not start upload health data because no data or it is inactive, data: $healthData , vehicleFin: $vehicleFin",
                "HealthDataServiceManager"
            )
            Unit
        }
    }

    companion object {
        private const val REQUEST_INDEX_SLEEP = 0
        private const val REQUEST_INDEX_PHYSICAL_EXERCISE = 1
    }
}
