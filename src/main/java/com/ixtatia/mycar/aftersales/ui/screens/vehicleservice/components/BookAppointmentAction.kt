package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

import kotlinx.coroutines.CoroutineScope

/**
 * Simple holder for Appointment booking action cared along with its type.
 * @param onBookAnAppointment action to be called when booking an appointment
 * @param bookAppointmentType type of onsite meeting
 * */
internal class BookAppointmentAction(
    private val onBookAnAppointment: (onSiteMeeting: CtaContactSupport) -> Unit,
    private val bookAppointmentType: CtaContactSupport
) : suspend (CoroutineScope) -> Unit {
    /**
     * The type fixed at construction is always passed, so one instance only ever books that one
     * meeting type.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        onBookAnAppointment(bookAppointmentType)
    }
}
