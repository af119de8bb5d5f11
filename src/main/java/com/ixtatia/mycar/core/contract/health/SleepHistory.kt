/*
 * One sleep record: wake-up date and zone offset as strings, with sleep factors and stage
 * percentages as doubles.
 */
package com.ixtatia.mycar.core.contract.health

data class SleepHistory(
    val wakeUpDate: String,
    val zoneOffset: String,
    val wakeUpFactor: Double,
    val sleepDurationFactor: Double,
    val awakePercent: Double,
    val deepSleepPercent: Double,
    val lightSleepPercent: Double,
    val remSleepPercent: Double
)
