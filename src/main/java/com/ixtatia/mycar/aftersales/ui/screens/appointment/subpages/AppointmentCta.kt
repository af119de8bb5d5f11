package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

/**
 * Button label paired with the action it triggers on the appointment summary.
 */
data class AppointmentCta(
    val text: String,
    val type: AppointmentCtaType
)

/**
 * The actions of the appointment summary's buttons.
 */
enum class AppointmentCtaType {
    GO_TO_AFTERSALES,
    RESCHEDULE_APPOINTMENT,
    CANCEL_APPOINTMENT,
    CONTACT_PARTNER_DEALER,
    CONTACT_SUPPORT
}
