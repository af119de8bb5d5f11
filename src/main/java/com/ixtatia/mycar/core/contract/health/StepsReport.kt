/*
 * Bundles a list of per-day step counts with today's count and a time string.
 */
package com.ixtatia.mycar.core.contract.health

data class StepsReport(
    val stepsHistory: List<StepsPerDay>,
    val stepsToday: Long,
    val time: String
)
