/*
 * Resolves each text of the Mobilo screen from Android string and plural resources through the
 * injected Context, so callers never handle resource IDs. Every method is a stateless lookup done
 * at call time, so results follow the current locale and no call order is required.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import android.content.Context
import com.ixtatia.mycar.aftersales.R

/**
 * The Context is kept for the mapper's whole lifetime, because every lookup goes through it.
 */
class MobiloViewMapper(private val context: Context) {
    fun screenTitle(): String = context.getString(R.string.mystar_leafpage_mobilo_title)

    fun topCardTitle(): String = context.getString(R.string.mystar_leafpage_mobilo_card_title)

    fun topCardContent(): String = context.getString(R.string.mystar_leafpage_mobilo_card_content)

    fun statusTitleActive(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_title_active)

    fun statusTitleExpiresSoon(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_title_expires_soon)

    fun statusTitleExpired(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_title_expired)

    fun statusTitleNoInfo(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_title_no_info)

    /**
     * Reads the "inactive" subtitle key, not an "expired" one, so the key name and the method name
     * differ.
     */
    fun statusDescriptionExpired(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_subtitle_inactive)

    /**
     * Reads the plain "no_info" subtitle, while statusDescriptionContactCac reads the
     * "contact_cac" variant of it.
     */
    fun statusDescriptionContactServicePartner(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_subtitle_no_info)

    fun statusDescriptionContactCac(): String = context.getString(R.string.mystar_leafpage_mobilo_statusline_subtitle_no_info_contact_cac)

    fun mobiloConditionTitle(): String = context.getString(R.string.mystar_leafpage_mobilo_conditions_section)

    fun mobiloConditionServicePartner(): String = context.getString(R.string.mystar_leafpage_mobilo_conditions_service_partner)

    fun mobiloConditionCosts(): String = context.getString(R.string.mystar_leafpage_mobilo_conditions_costs)

    fun mobiloConditionDetails(): String = context.getString(R.string.mystar_leafpage_mobilo_conditions_details)

    fun mobiloConditionNonConnectedVehicle(): String = context.getString(R.string.mystar_leafpage_mobilo_conditions_non_connected)

    fun ctaBookAppointmentText(): String = context.getString(R.string.mystar_leafpage_aftersales_book_appointment_button_title)

    fun ctaContactCustomerAssistanceCenterText(): String = context.getString(R.string.mystar_leafpage_mobilo_service_details_contact_cac)

    fun ctaContactServicePartnerText(): String = context.getString(R.string.mystar_leafpage_aftersales_contact_partner_button_title)

    fun openServiceDetailsText(): String = context.getString(R.string.mystar_leafpage_mobilo_open_service_details_title)

    fun getMobiloExpiredInfoNote(): String = context.getString(R.string.mystar_leafpage_mobilo_expired_infonote)

    fun getMobiloNoInfoInfoNote(): String = context.getString(R.string.mystar_leafpage_mobilo_no_info_infonote)

    /**
     * The count is passed twice, once to choose the plural form and once as the format argument;
     * in English, 1 selects the "one" form and 5 the "other" form, each filled with that number.
     */
    fun getMobiloDaysLeft(remainingDays: Int): String =
        context.resources.getQuantityString(
            R.plurals.mystar_common_status_days_left_plurals,
            remainingDays,
            remainingDays
        )

    /**
     * Takes no count, so unlike getMobiloDaysLeft it needs no number and makes no plural
     * selection.
     */
    fun getMobiloDaysLeftFallback(): String =
        context.getString(R.string.mystar_leafpage_mobilo_statusline_subtitle_days_remaining_missing)

}
