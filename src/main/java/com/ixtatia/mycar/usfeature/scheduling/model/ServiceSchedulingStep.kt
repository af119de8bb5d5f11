/*
 * Orders the four booking steps, numbers them from one, and uses a draft appointment to decide
 * which steps are done and which comes next.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

enum class ServiceSchedulingStep {
    Services, Transport, DateTime, Overview;

    val number = ordinal + 1
    /**
     * Overview.next() and Services.previous() return null, because numbers 5 and 0 match no step.
     */
    fun next() = number(number + 1)
    fun previous() = number(number - 1)
    fun isComplete(draftAppointment: DraftAppointment) = when(this) {
        Services -> draftAppointment.services?.isNotEmpty() == true
        Transport -> draftAppointment.transport != null
        DateTime -> draftAppointment.timeslot != null
        Overview -> draftAppointment.isComplete()
    }
    companion object {
        val first = Services
        val totalCount = values().size
        fun number(step: Int) = values().associateBy { it.number }[step]
        fun nextAvailable(draftAppointment: DraftAppointment): ServiceSchedulingStep {
            // Gives the first incomplete step in declaration order, or Overview once all steps are
            // complete.
            return ServiceSchedulingStep.values().firstOrNull { !it.isComplete(draftAppointment) } ?: Overview
        }
    }
}
