/*
 * Step counts for one date: the day's total and the count up to the current time.
 */
package com.ixtatia.mycar.core.contract.health

data class StepsPerDay(
    val date: String,
    val stepsTotal: Long,
    val stepsUntilCurrentTime: Long
)
