/*
 * Resolves every localized string the legal inspection screen shows, reading it through the
 * supplied Context. The methods form groups: section headers with their bullet lists, screen and
 * card titles, status titles and descriptions for date, distance and combined limits, fallback
 * texts, and call-to-action labels. The Context is the only shared state, so the methods can be
 * called in any order, and each call reads the resources again. The mapper makes no choice between
 * units, states or fallbacks; callers pick the matching method and pass numbers and dates already
 * computed.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix

/**
 * Keeps a Context reference for its whole lifetime, so it should live no longer than that Context.
 */
class LegalInspectionViewMapper(private val context: Context) {
    fun listSectionBenefitsHeader(): String {
        return context.getString(R.string.mystar_leafpage_legal_inspection_benefits_section)
    }

    /**
     * Returns a new list on every call, always with three bullet items in this fixed order.
     */
    fun listSectionBenefitsItems(): List<SectionItem.Text> {
        return listOf(
            SectionItem.Text(
                value = context.getString(R.string.mystar_leafpage_legal_inspection_convenience_description),
                prefix = SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                value = context.getString(R.string.mystar_leafpage_legal_inspection_peaceofmind_description),
                prefix = SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                value = context.getString(R.string.mystar_leafpage_legal_inspection_specialised_technicians_description),
                prefix = SectionItemPrefix.BULLET_POINT
            )
        )
    }

    fun listSectionImportantDocumentsHeader(): String {
        return context.getString(R.string.mystar_common_status_important_items_section)
    }

    /**
     * These items come from the shared common status strings rather than legal-inspection-specific
     * ones.
     */
    fun listSectionImportantDocumentsItems(): List<SectionItem.Text> {
        return listOf(
            SectionItem.Text(
                value = context.getString(R.string.mystar_common_status_important_items_identity),
                prefix = SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                value = context.getString(R.string.mystar_common_status_important_items_drivers_license),
                prefix = SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                value = context.getString(R.string.mystar_common_status_important_items_vehicle_documents),
                prefix = SectionItemPrefix.BULLET_POINT
            )
        )
    }

    fun listSectionServiceDetailsHeader(): String {
        return context.getString(R.string.mystar_leafpage_legal_inspection_service_details_section)
    }

    /**
     * Always holds the six bullet texts in this order; when the flag is true, one Info item is
     * appended last. For example, true gives seven items and false gives six. The list is built
     * mutable so that apply can add to it, but it is returned as List<SectionItem>.
     */
    fun listSectionServiceDetailsItems(isVanFootnoteVisible: Boolean): List<SectionItem> {
        return mutableListOf<SectionItem>(
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_check_defects_description),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_check_brakes_description),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_check_equipments_description),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_check_silencer_description),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_additional_services_description),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_legal_inspection_drive_description),
                SectionItemPrefix.BULLET_POINT
            )
        ).apply {
            // The appended Info text is taken from the maintenance page's van message.
            if (isVanFootnoteVisible)
                add(
                    SectionItem.Info(
                        context.getString(R.string.mystar_leafpage_maintenance_vans_info_message)
                    )
                )
        }
    }

    // Main screen.

    fun screenTitle(): String {
        // Screen title and top card texts are fixed lookups with no arguments.
        return context.getString(R.string.mystar_leafpage_legal_inspection_title)
    }

    fun topCardTitle(): String {
        return context.getString(R.string.mystar_leafpage_legal_inspection_card_title)
    }

    fun topCardContent(): String {
        return context.getString(R.string.mystar_leafpage_legal_inspection_card_content)
    }

    // Unknown status.

    fun unknownLegalInspectionStatusTitle(): String {
        // Title and description come from different resource families; the description reuses the
        // generic fallback subtitle.
        return context.getString(R.string.mystar_leafpage_legal_inspection_statusline_title_no_info)
    }

    fun unknownLegalInspectionStatusDescription(): String {
        return context.getString(R.string.mystar_legal_inspection_fallback_subtitle)
    }

    // Date related strings.

    fun statusTitleDaysLeft(numberOfDays: Int): String {
        // The count plays two roles: it selects the plural form by the locale's rules, and it is
        // also the format argument. For example, 1 picks the singular form and 5 the plural form,
        // and either form shows the number.
        return context.resources.getQuantityString(
            R.plurals.mystar_common_status_days_left_plurals,
            numberOfDays,
            numberOfDays
        )
    }

    fun statusTitleDaysOverdue(numberOfDays: Int): String {
        // Same two-role pattern, using the days-ago plural resource; the count is inserted exactly
        // as given.
        return context.resources.getQuantityString(
            R.plurals.mystar_common_status_days_ago_plurals,
            numberOfDays,
            numberOfDays
        )
    }

    fun statusDescriptionDueDate(dueDate: String): String {
        // The due date arrives already formatted and is inserted unchanged.
        return context.getString(R.string.mystar_leafpage_legal_inspection_statusline_subtitle, dueDate)
    }

    // Mileage related strings.

    fun statusTitleMilesLeft(milesLeft: Int): String {
        // The unit label is resolved separately and passed as a second argument, so one template
        // serves both miles and kilometres.
        return context.getString(
            R.string.mystar_common_status_mileage_left,
            milesLeft,
            context.getString(R.string.mycar_common_unit_distance_mi)
        )
    }

    fun statusTitleMilesOverdue(mileageLeft: Int): String {
        // Uses the mileage-ago template with the miles unit; the number is not changed or
        // converted.
        return context.getString(
            R.string.mystar_common_status_mileage_ago,
            mileageLeft,
            context.getString(R.string.mycar_common_unit_distance_mi)
        )
    }

    fun statusTitleKilometersLeft(milesLeft: Int): String {
        // Uses the same template as statusTitleMilesLeft, with the kilometre unit label; the value
        // is shown without any conversion.
        return context.getString(
            R.string.mystar_common_status_mileage_left,
            milesLeft,
            context.getString(R.string.mycar_common_unit_distance_km)
        )
    }

    fun statusTitleKilometersOverdue(mileageLeft: Int): String {
        // Uses the mileage-ago template with the kilometre unit; the value is inserted
        // unconverted.
        return context.getString(
            R.string.mystar_common_status_mileage_ago,
            mileageLeft,
            context.getString(R.string.mycar_common_unit_distance_km)
        )
    }

    fun statusDescriptionMilesLimit(mileage: Int): String {
        // The limit description puts the mileage first and the unit label second, in the order the
        // template's placeholders expect.
        return context.getString(
            R.string.mystar_leafpage_legal_inspection_statusline_subtitle_mileage,
            mileage,
            context.getString(R.string.mycar_common_unit_distance_mi)
        )
    }

    fun statusDescriptionKilometersLimit(mileage: Int): String {
        // Kilometre twin of statusDescriptionMilesLimit; only the unit label differs.
        return context.getString(
            R.string.mystar_leafpage_legal_inspection_statusline_subtitle_mileage,
            mileage,
            context.getString(R.string.mycar_common_unit_distance_km)
        )
    }

    // Date and mileage related strings.

    fun statusDescriptionDateAndMilesLimit(dueDate: String, mileage: Int): String {
        // Arguments go in the order date, distance, unit, which the both-units template must
        // match; a reordered resource would show values in the wrong places.
        return context.getString(
            R.string.mystar_leafpage_legal_inspection_statusline_subtitle_both_units,
            dueDate,
            mileage,
            context.getString(R.string.mycar_common_unit_distance_mi)
        )
    }

    fun statusDescriptionDateAndKilometersLimit(dueDate: String, mileage: Int): String {
        // Same combined template as above, with the kilometre unit label.
        return context.getString(
            R.string.mystar_leafpage_legal_inspection_statusline_subtitle_both_units,
            dueDate,
            mileage,
            context.getString(R.string.mycar_common_unit_distance_km)
        )
    }

    // Status title fallback strings.

    fun statusTitleFallbackOk(): String {
        // Each fallback title is a fixed text for one status level, from ok through almost due and
        // due to overdue, with no numbers in it.
        return context.getString(R.string.mystar_legal_inspection_fallback_ok_title)
    }

    fun statusTitleFallbackAlmostDue(): String {
        return context.getString(R.string.mystar_legal_inspection_fallback_almost_due_title)
    }

    fun statusTitleFallbackDue(): String {
        return context.getString(R.string.mystar_legal_inspection_fallback_due_title)
    }

    fun statusTitleFallbackOverdue(): String {
        return context.getString(R.string.mystar_legal_inspection_fallback_overdue_title)
    }

    // Status fallback strings.

    fun statusDescriptionFallbackPreferredDealerSet(): String {
        // One of two alternative no-info subtitles; the caller decides which applies.
        return context.getString(R.string.mystar_leafpage_legal_inspection_statusline_subtitle_no_info)
    }

    fun statusDescriptionFallbackContactCac(): String {
        // The other no-info subtitle, which is a separate resource from the preferred-dealer text.
        return context.getString(R.string.mystar_leafpage_legal_inspection_statusline_subtitle_no_info_cac)
    }

    // CTA texts.

    fun ctaBookAppointmentText(): String {
        // The call-to-action labels are plain lookups; the actions themselves are set outside this
        // class.
        return context.getString(R.string.mystar_leafpage_aftersales_book_appointment_button_title)
    }

    fun ctaContactCustomerAssistanceCenterText(): String {
        return context.getString(R.string.mystar_leafpage_aftersales_customer_assistance_center_button_title)
    }

    fun ctaContactServicePartnerText(): String {
        return context.getString(R.string.mystar_leafpage_aftersales_contact_partner_button_title)
    }
}
