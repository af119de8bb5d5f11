/*
 * Reads the last 30 days of Health Connect sleep sessions and turns them into SleepData through
 * SleepDataService. getHealthData runs on the IO dispatcher. With no client, the service gets an
 * empty list, and any exception while reading or building is logged and gives null.
 */
package com.ixtatia.mycar.energizingcoach.sleep

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.ixtatia.mycar.core.contract.health.SleepData
import com.ixtatia.mycar.energizingcoach.HealthDataInteractor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.Instant
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Functions for obtaining sleep data
 */
class SleepDataInteractor(
    private val healthConnectClient: HealthConnectClient?,
    private val sleepDataService: SleepDataService
) :
    HealthDataInteractor<SleepData?> {

    /**
     * This is the lookback window. For 30 days it converts to 2,592,000 whole seconds with zero
     * leftover nanoseconds.
     */
    private val timeRange = 30.days

    /**
     * Returns the sleep data, or null if it could not be aggregated
     * @return [SleepData]
     */
    override suspend fun getHealthData(): SleepData? = withContext(Dispatchers.IO) {
        try {
            val sleepRecords = getSleepRecordsResponse()
            sleepDataService.createSleepData(sleepRecords)
                .also {
                    MyStarLogger.d("SleepData: $it", "HealthDataServiceManager")
                }
        } catch (e: Exception) {
            MyStarLogger.e(
                "Error while aggregating HealthConnect SleepData",
                "HealthDataServiceManager",
                e
            )
            null
        }
    }

    private suspend fun getSleepRecordsResponse(): List<SleepSessionRecord> {
        // With a null client the chain yields null, and orEmpty turns that into an empty list.
        return healthConnectClient?.let {
            val request = ReadRecordsRequest(
                SleepSessionRecord::class,
                timeRangeFilter = TimeRangeFilter.between(
                    Instant.now().minus(
                        java.time.Duration.ofSeconds(
                            timeRange.inWholeSeconds,
                            timeRange.inWholeNanoseconds % 1_000_000_000L
                        )
                    ),
                    Instant.now()
                )
            )
            it.readRecords(request)
        }?.records.orEmpty()
    }
}
