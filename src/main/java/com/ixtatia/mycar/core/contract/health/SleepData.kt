/*
 * Combines sleep averages for three windows named 7, 14 and 30 with the list of past sleep
 * entries.
 */
package com.ixtatia.mycar.core.contract.health

data class SleepData(
    val averages7: SleepAverage,
    val averages14: SleepAverage,
    val averages30: SleepAverage,
    val history: List<SleepHistory>
)
