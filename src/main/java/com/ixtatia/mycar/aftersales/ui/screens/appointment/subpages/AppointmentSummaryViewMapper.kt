/*
 * Supplies the visible text for appointment summary buttons, the cancel confirmation dialog, the
 * cancel error messages and the cancel success notice. Each method is a single getString call on
 * the injected Context. Text therefore follows that Context's locale and configuration at the
 * moment of each call, and nothing is cached between calls.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import android.content.Context
import com.ixtatia.mycar.aftersales.R

class AppointmentSummaryViewMapper(
    val context: Context
) {
    /**
     * Generic cancel error body, separate from the already-canceled and maintenance bodies below;
     * it carries no title or button text.
     */
    fun getCancelAppointmentErrorContent(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_content)
    }

    fun getCancelErrorAlreadyCanceledContent(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_already_canceled_content)
    }

    fun getCancelErrorMaintenanceContent(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_maintenance_content)
    }

    fun ctaContactServicePartner(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_contact_button)
    }

    fun ctaRescheduleAppointment(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button)
    }

    fun ctaCancelAppointment(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_button)
    }

    fun ctaContactCustomerAssistanceCenter(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_contact_assitance_button)
    }

    /**
     * Each of the four cancel-dialog texts comes from its own call. A resource name missing from
     * R.string stops compilation rather than failing at runtime.
     */
    fun getCancelAppointmentDialogTitle(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_title)
    }

    fun getCancelAppointmentDialogDescription(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_content)
    }

    fun getCancelAppointmentDialogPositiveButton(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_action_proceed)
    }

    fun getCancelAppointmentDialogNegativeButton(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_action_close)
    }

    fun getCancelAppointmentErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_title)
    }

    fun getCancelAppointmentErrorButton(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_button)
    }

    /**
     * Text for the notice shown after a cancel succeeds, as opposed to the error texts above.
     */
    fun getCancelSuccessNotificationMessage(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_success_notification)
    }
}
