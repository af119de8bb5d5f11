package com.ixtatia.mycar.core.contract.health

/**
 * The background work that keeps the health data cache fresh.
 */
interface HealthDataCacheWorkHandler {
    /** Schedules the caching work while health data may be cached, else cancels it. */
    suspend fun scheduleOrCancelWorkRequest()
}
