/*
 * Supplies the warranty screen's localized text by reading string and plural resources from the
 * held Context. Each method resolves one resource. The date and day-count variants insert
 * caller-supplied values into the resource's format placeholders. Only the Context is kept, so
 * methods can be called in any order.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import android.content.Context
import com.ixtatia.mycar.aftersales.R

/**
 * All text is resolved through this Context's resources, so it follows that Context's locale.
 */
class WarrantyViewMapper(private val context: Context) {

    fun screenTitle(): String = context.getString(R.string.mystar_leafpage_warranty_title)

    fun statusTitleActive(): String = context.getString(R.string.mystar_leafpage_warranty_statusline_title_active)

    fun statusTitleExpiresSoon(): String = context.getString(R.string.mystar_leafpage_warranty_statusline_title_expires_soon)

    fun statusTitleExpired(): String = context.getString(R.string.mystar_leafpage_warranty_statusline_title_expired)

    fun statusTitleNoInfo(): String = context.getString(R.string.mystar_leafpage_warranty_statusline_title_no_info)

    /**
     * The date string is inserted exactly as given, so the caller must format it for display
     * first.
     */
    fun statusDescriptionDateLimit(expirationDate: String): String =
        context.getString(R.string.mystar_leafpage_warranty_statusline_subtitle_limit_date, expirationDate)

    /**
     * remainingDays both picks the plural form and fills the placeholder; in English 1 selects the
     * singular form and 5 the plural.
     */
    fun statusDescriptionDaysLimit(remainingDays: Int): String = context.resources.getQuantityString(
        R.plurals.mystar_leafpage_warranty_statusline_subtitle_limit_days_plurals,
        remainingDays,
        remainingDays
    )

    /**
     * The format arguments are passed as the date first and then the day count, so the resource's
     * positional placeholders must follow that order. The quantity still comes from remainingDays
     * alone.
     */
    fun statusDescriptionDateAndDaysLimit(remainingDays: Int, expirationDate: String): String =
        context.resources.getQuantityString(
            R.plurals.mystar_leafpage_warranty_statusline_subtitle_limit_date_and_days_plurals,
            remainingDays,
            expirationDate,
            remainingDays
        )

    fun statusDescriptionNoInfo(): String = context.getString(R.string.mystar_leafpage_warranty_statusline_subtitle_no_info)

    fun statusDescriptionExpiredAt(date: String): String =
        context.getString(R.string.mystar_leafpage_warranty_statusline_subtitle_expired_at, date)

    fun statusDescriptionContactServicePartner(): String =
        context.getString(R.string.mystar_leafpage_warranty_statusline_subtitle_contact_service_partner)

    fun topCardTitleWarranty(): String = context.getString(R.string.mystar_leafpage_warranty_card_title_extendable_warranty)

    fun topCardContentWarranty(): String = context.getString(R.string.mystar_leafpage_aftersales_warranty_default_title)
    fun ctaContactCustomerAssistanceCenterText(): String = context.getString(R.string.mystar_leafpage_aftersales_warranty_customer_assistance_center_button_title)

    fun ctaContactServicePartnerText(): String =
        context.getString(R.string.mystar_leafpage_aftersales_warranty_contact_partner_button_title)

    fun ctaExtendWarrantyText(): String = context.getString(R.string.mystar_leafpage_aftersales_warranty_extend_warranty_title)
}
