/*
 * Pairs the detected physical effort events with a steps report.
 */
package com.ixtatia.mycar.core.contract.health

data class PhysicalExerciseData(
        val physicalEffortEvents: List<PhysicalExerciseEvent>,
        val stepsReport: StepsReport
)
