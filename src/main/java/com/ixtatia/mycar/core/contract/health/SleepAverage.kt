/*
 * Holds two nullable deviation factors for one averaging window, one for wake-up time and one for
 * sleep duration.
 */
package com.ixtatia.mycar.core.contract.health

data class SleepAverage(
        val wakeUpDeviationFactor: Double?,
        val sleepDurationDeviationFactor: Double?
)
