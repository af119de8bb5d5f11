/*
 * Groups sleep and exercise results, and either one may be null on its own.
 */
package com.ixtatia.mycar.core.contract.health

data class HealthOverallData(
    val sleepData: SleepData?,
    val physicalExerciseData: PhysicalExerciseData?,
)
