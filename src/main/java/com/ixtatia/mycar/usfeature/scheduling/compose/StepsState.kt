/*
 * Holds the current step, the next step and the full ordered step list together.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

data class StepsState(
    val currentStep: ServiceSchedulingStep,
    val nextStep: ServiceSchedulingStep,
    val steps: List<ServiceSchedulingStep>
)
