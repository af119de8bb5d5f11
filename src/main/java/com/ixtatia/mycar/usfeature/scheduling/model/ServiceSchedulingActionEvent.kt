/*
 * User actions in the scheduling flow; only Retry carries data, the step it applies to.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

sealed class ServiceSchedulingActionEvent {
    data object Submit : ServiceSchedulingActionEvent()
    data object Continue : ServiceSchedulingActionEvent()
    data class Retry(val step: ServiceSchedulingStep) : ServiceSchedulingActionEvent()
}
