/*
 * Keeps one daily WorkManager job that runs HealthDataCacheWorker, in step with whether the health
 * data may be cached. Each call to scheduleOrCancelWorkRequest checks the visibility once. It then
 * either enqueues the job under a fixed unique name or cancels that name, so it can be called
 * again whenever the permission state may have changed.
 */
package com.ixtatia.mycar.energizingcoach.cache

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixtatia.mycar.core.contract.health.HealthDataCacheWorkHandler
import com.ixtatia.mycar.energizingcoach.HealthDataServiceVisibility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.TimeUnit

/**
 * Caches the health data once a day through [HealthDataCacheWorker] while it may be cached.
 */
internal class HealthDataCacheWorkHandlerImpl(
    private val workManager: WorkManager,
    private val visibility: HealthDataServiceVisibility
) : HealthDataCacheWorkHandler {

    override suspend fun scheduleOrCancelWorkRequest() {
        if (visibility.canCacheData()) {
            val request = PeriodicWorkRequest.Builder(
                HealthDataCacheWorker::class.java,
                CACHE_INTERVAL_DAYS,
                TimeUnit.DAYS
            ).build()
            // KEEP leaves a scheduled request in place, so repeated grants don't restart its period.
            workManager.enqueueUniquePeriodicWork(WORK_NAME_CACHE_HEALTH_DATA, ExistingPeriodicWorkPolicy.KEEP, request)
            MyStarLogger.d("Scheduled the health data cache worker", "HealthDataServiceManager")
        } else {
            // Uses the same unique name as the enqueue above; any other name would leave the
            // scheduled job running.
            workManager.cancelUniqueWork(WORK_NAME_CACHE_HEALTH_DATA)
            MyStarLogger.d("Health data may not be cached, cancelled the cache worker", "HealthDataServiceManager")
        }
    }

    companion object {
        /**
         * Shared by the enqueue and the cancel; renaming it would leave a job already enqueued
         * under the old name unreachable.
         */
        const val WORK_NAME_CACHE_HEALTH_DATA = "CacheHealthDataWorkerTaskNamePeriodic"
        private const val CACHE_INTERVAL_DAYS = 1L
    }
}
