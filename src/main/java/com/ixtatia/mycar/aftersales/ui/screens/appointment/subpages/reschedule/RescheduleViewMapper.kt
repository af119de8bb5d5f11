/*
 * Turns reschedule screen conditions into localized text by reading Android string resources
 * through the held Context. One method picks the button label from whether the existing date and
 * time are reselected and which parts are picked; the others return fixed texts for the failure
 * dialog and the cannot-reschedule message.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import java.time.LocalDate
import java.time.LocalTime

class RescheduleViewMapper(
    val context: Context
) {

    fun getRescheduleButtonText(
        isSameDateAndTimeSelected: Boolean,
        date: LocalDate?,
        time: LocalTime?
    ): String {
        // Branch order matters: the same-date-and-time case wins even when time is null, and a
        // null date with any time falls through to the default title.
        return when {
            isSameDateAndTimeSelected ->
                context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button_same_datetime)

            // A date is picked but no time yet: prompt for a time
            date != null && time == null ->
                context.getString(R.string.mystar_leafpage_oab_mobility_options_button_select_time)

            else -> context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button_title)
        }
    }

    fun getFailureDialogDefaultTitle(): String =
        context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_dialog_error_default_title)

    fun getFailureDialogDefaultDescription(): String =
        context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_dialog_error_default_content)

    fun getFailureDialogDefaultButtonText(): String =
        context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_dialog_error_default_button)

    fun getCannotRescheduleAppointmentContent(): String =
        context.getString(R.string.mystar_leafpage_booking_appointment_reschedule_dialog_error_cannot_reschedule_content)
}
