/*
 * Declares a suspending source that returns health data of type T.
 */
package com.ixtatia.mycar.energizingcoach

interface HealthDataInteractor<T> {
    suspend fun getHealthData(): T
}
