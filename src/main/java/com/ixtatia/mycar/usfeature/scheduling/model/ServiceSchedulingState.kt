/*
 * Snapshot of the scheduling screen: submit loading state, the full step list, and the current and
 * next steps.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

data class ServiceSchedulingState(
    val bookingSubmitLoadingState: SchedulingPageLoadingState,
    val stepsList: List<ServiceSchedulingStep>,
    val currentStep: ServiceSchedulingStep,
    val nextStep: ServiceSchedulingStep
)
