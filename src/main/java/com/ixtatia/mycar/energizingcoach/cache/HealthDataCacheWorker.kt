/*
 * Background job that WorkManager runs on the daily schedule: it asks the injected health data
 * service manager to fetch the overall health data, then reports success.
 */
package com.ixtatia.mycar.energizingcoach.cache

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the health data, which the manager caches (or clears while caching is off).
 */
internal class HealthDataCacheWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val healthDataServiceManager: HealthDataServiceManager by inject()

    override suspend fun doWork(): Result {
        // Success is reported whatever the fetch returns; only a thrown exception ends the run
        // otherwise.
        healthDataServiceManager.fetchHealthOverallData()
        return Result.success()
    }
}
