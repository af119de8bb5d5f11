/*
 * Looks up the timeslot screen's user-facing text from Android string resources through the given
 * Context. This covers the continue button label, which depends on the current selection, and
 * fixed labels for a patch-failure dialog, a change-partner button and a retry button.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import java.time.LocalTime

class TimeslotsViewMapper(private val context: Context) {

    /**
     * The date is checked before the time, so a missing date always gives the select-date label
     * even when a time is passed. For example, (null, 10:00) gives select-date, (slot, null) gives
     * select-time, and (slot, 10:00) gives continue.
     */
    fun getContinueButtonText(selectedDate: Timeslot?, selectedTime: LocalTime?): String = when {
        selectedDate == null -> context.getString(R.string.mystar_leafpage_oab_mobility_options_button_select_date)
        selectedTime == null -> context.getString(R.string.mystar_leafpage_oab_mobility_options_button_select_time)
        else -> context.getString(R.string.mystar_leafpage_oab_mobility_options_button_continue)
    }

    fun getPatchFailureDialogTitle(): String = context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_title)

    fun getPatchFailureDialogDescription(): String =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_description)

    fun getPatchFailureDialogButtonText(): String = context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_button)

    fun getChangeDealerPartnerButtonText(): String = context.getString(R.string.mystar_leafpage_oab_switch_partner_button)

    fun getRetryButtonText(): String = context.getString(R.string.mystar_leafpage_oab_prepare_booking_retry_button)
}
