/*
 * Turns the app's string and plural resources into the headings, bullet rows and status texts that
 * one maintenance-service screen shows. Every method reads from the held Context when it is
 * called, so nothing is cached and the methods can be called in any order. The four service-detail
 * builders share one shape: a fixed run of bullet rows, with an optional info footnote that, when
 * present, is the last row. The caller picks which detail builder to use, and passes the flags for
 * the footnote and for the dialog-backed benefit row. The status helpers fill shared templates
 * with a number or date and a distance-unit label, so the miles and kilometre variants differ only
 * in the unit resource they insert.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix

/**
 * Holds only the Context, with no other state. Each call resolves its strings again through that
 * Context, so the result follows that Context's current resources.
 */
class NextServiceViewMapper(
    private val context: Context
) {

    fun screenTitle() = context.getString(
        R.string.mystar_leafpage_maintenance_service_title
    )

    fun topCardTitle() = context.getString(
        R.string.mystar_leafpage_maintenance_service_card_title
    )

    fun topCardContent() = context.getString(
        R.string.mystar_leafpage_maintenance_service_card_description
    )

    fun listSectionServiceDetailsHeader() = context.getString(
        R.string.mystar_leafpage_maintenance_service_details_section
    )

    /**
     * Builds five bullet rows, plus the van footnote when it is requested, so the result has
     * either 5 or 6 items.
     */
    fun listSectionServiceDetailsUnknownEngineTypeItems(
        isVanFootnoteVisible: Boolean
    ): List<SectionItem> {
        // The explicit SectionItem type argument is required here. Without it the list would be
        // inferred as a list of SectionItem.Text, and adding the SectionItem.Info footnote below
        // would not compile.
        val items = mutableListOf<SectionItem>(
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_liquids),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_motor),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_filter),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_kilometer),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_lighting),
                SectionItemPrefix.BULLET_POINT
            )
        )
        // The footnote is appended after every bullet row, so when it is shown it is always the
        // last item.
        if (isVanFootnoteVisible) {
            items += SectionItem.Info(
                context.getString(R.string.mystar_leafpage_maintenance_vans_info_message)
            )
        }
        return items
    }

    /**
     * Builds seven bullet rows, plus the same van footnote when it is requested, giving 7 or 8
     * items. It reuses the shared liquids row as its second entry.
     */
    fun listSectionServiceDetailsNonElectricVehicleItems(
        isVanFootnoteVisible: Boolean
    ): List<SectionItem> {
        val items = mutableListOf<SectionItem>(
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_oil_filter),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_liquids),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_brakes),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_brake_fluid),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_visible_engine),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_tires),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_suspension),
                SectionItemPrefix.BULLET_POINT
            )
        )
        // This adds the same footnote string that every detail builder in this class uses.
        if (isVanFootnoteVisible) {
            items += SectionItem.Info(
                context.getString(R.string.mystar_leafpage_maintenance_vans_info_message)
            )
        }
        return items
    }

    /**
     * Builds five bullet rows, plus the van footnote when it is requested, giving 5 or 6 items.
     * Apart from the shared liquids row, every row comes from its own eva1 resource.
     */
    fun listSectionServiceDetailsElectricEva1VehicleItems(
        isVanFootnoteVisible: Boolean
    ): List<SectionItem> {
        val items = mutableListOf<SectionItem>(
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_liquids),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva1_engine),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva1_dust_filter),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva1_km),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva1_additional),
                SectionItemPrefix.BULLET_POINT
            )
        )
        if (isVanFootnoteVisible) {
            items += SectionItem.Info(
                context.getString(R.string.mystar_leafpage_maintenance_vans_info_message)
            )
        }
        return items
    }

    /**
     * Builds six bullet rows, plus the van footnote when it is requested, giving 6 or 7 items.
     * Apart from the shared liquids row, every row comes from its own eva2 resource.
     */
    fun listSectionServiceDetailsElectricEva2VehicleItems(
        isVanFootnoteVisible: Boolean
    ): List<SectionItem> {
        val items = mutableListOf<SectionItem>(
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_liquids),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva2_engine),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva2_brakes),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva2_dust_filter),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva2_km),
                SectionItemPrefix.BULLET_POINT
            ),
            SectionItem.Text(
                context.getString(R.string.mystar_leafpage_maintenance_service_details_eva2_additional),
                SectionItemPrefix.BULLET_POINT
            )
        )
        if (isVanFootnoteVisible) {
            items += SectionItem.Info(
                context.getString(R.string.mystar_leafpage_maintenance_vans_info_message)
            )
        }
        return items
    }

    fun listSectionImportantDocumentsHeader() = context.getString(
        R.string.mystar_leafpage_maintenance_service_important_section
    )

    /**
     * Always returns exactly three bullet rows and has no flag. The inferred element type is
     * SectionItem.Text, but the list can still be passed wherever a List<SectionItem> is expected,
     * because List is covariant.
     */
    fun listSectionImportantDocumentsItems() = listOf(
        SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_important_identity),
            SectionItemPrefix.BULLET_POINT
        ),
        SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_important_drivers_license),
            SectionItemPrefix.BULLET_POINT
        ),
        SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_important_vehicle_documents),
            SectionItemPrefix.BULLET_POINT
        )
    )

    fun listSectionBenefitsHeader() = context.getString(
        R.string.mystar_leafpage_maintenance_service_benefits_section
    )

    /**
     * Returns three plain bullet rows, with an extra dialog row in front when the flag is true, so
     * the result has either 3 or 4 items.
     */
    fun listSectionBenefitsItems(isMobiloFeatureEnabled: Boolean): List<SectionItem> {
        val items = mutableListOf<SectionItem>()

        // When the flag is on, this row goes in first so that it tops the list. Besides its label,
        // it carries the dialog's title and description text.
        if(isMobiloFeatureEnabled) {
            items += SectionItem.TextInfoDialog(
                value = context.getString(R.string.mystar_leafpage_maintenance_service_benefits_mobilo),
                prefix = SectionItemPrefix.BULLET_POINT,
                dialogTitle = context.getString(R.string.mystar_leafpage_maintenance_service_details_mobilo_info_title),
                dialogDescription =  context.getString(R.string.mystar_leafpage_maintenance_service_details_mobilo_info_description)
            )
        }

        items += SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_benefits_safety),
            SectionItemPrefix.BULLET_POINT
        )
        items += SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_benefits_life),
            SectionItemPrefix.BULLET_POINT
        )
        items += SectionItem.Text(
            context.getString(R.string.mystar_leafpage_maintenance_service_benefits_parts),
            SectionItemPrefix.BULLET_POINT
        )
        // This returns a read-only copy, so later changes to the builder list cannot reach the
        // caller's result.
        return items.toList()
    }

    fun unknownMaintenanceServiceStatusTitle() =
        context.getString(R.string.mystar_leafpage_maintenance_service_status_title_no_info)

    fun unknownMaintenanceServiceStatusDescription() =
        context.getString(R.string.mystar_maintenance_service_fallback_subtitle)

    /**
     * The count is passed twice. The first copy picks the plural form for the current locale, and
     * the second fills the number into that form. For example, 1 picks the form for one, while 5
     * picks another form and shows 5.
     */
    fun statusTitleDaysLeft(numberOfDays: Int) = context.resources.getQuantityString(
        R.plurals.mystar_common_status_days_left_plurals,
        numberOfDays,
        numberOfDays
    )

    /**
     * This follows the same count handling as statusTitleDaysLeft, but uses the days-ago plural
     * resource.
     */
    fun statusTitleDaysOverdue(numberOfDays: Int) = context.resources.getQuantityString(
        R.plurals.mystar_common_status_days_ago_plurals,
        numberOfDays,
        numberOfDays
    )

    /**
     * The due date goes into the template exactly as given, so any date formatting has to happen
     * before this is called.
     */
    fun statusDescriptionDueDate(dueDate: String) = context.getString(
        R.string.mystar_leafpage_maintenance_service_status_subtitle_days,
        dueDate
    )

    /**
     * The arguments are the distance followed by a unit label that is resolved from its own
     * resource. This lets one template serve both miles and kilometres. For example, 1200 becomes
     * the template filled with 1200 and the miles label.
     */
    fun statusTitleMilesLeft(milesLeft: Int) = context.getString(
        R.string.mystar_common_status_mileage_left,
        milesLeft,
        context.getString(R.string.mycar_common_unit_distance_mi)
    )

    /**
     * This uses the same argument order as the miles-left title, but with the mileage-ago
     * template.
     */
    fun statusTitleMilesOverdue(mileageLeft: Int) = context.getString(
        R.string.mystar_common_status_mileage_ago,
        mileageLeft,
        context.getString(R.string.mycar_common_unit_distance_mi)
    )

    /**
     * Despite the parameter name, the number is shown with the kilometre label. For example, 1200
     * is rendered next to the km unit text.
     */
    fun statusTitleKilometersLeft(milesLeft: Int) = context.getString(
        R.string.mystar_common_status_mileage_left,
        milesLeft,
        context.getString(R.string.mycar_common_unit_distance_km)
    )

    /**
     * This uses the kilometre label with the mileage-ago template.
     */
    fun statusTitleKilometersOverdue(mileageLeft: Int) = context.getString(
        R.string.mystar_common_status_mileage_ago,
        mileageLeft,
        context.getString(R.string.mycar_common_unit_distance_km)
    )

    /**
     * The limit template is shared with statusDescriptionKilometersLimit. The two differ only in
     * the unit resource they pass.
     */
    fun statusDescriptionMilesLimit(mileage: Int) = context.getString(
        R.string.mystar_leafpage_maintenance_service_status_subtitle_limit_mileage,
        mileage,
        context.getString(R.string.mycar_common_unit_distance_mi)
    )

    fun statusDescriptionKilometersLimit(mileage: Int) = context.getString(
        R.string.mystar_leafpage_maintenance_service_status_subtitle_limit_mileage,
        mileage,
        context.getString(R.string.mycar_common_unit_distance_km)
    )

    /**
     * The arguments are filled in the order due date, distance, unit label. The template's
     * placeholders must follow that same order.
     */
    fun statusDescriptionDateAndMilesLimit(dueDate: String, mileage: Int) = context.getString(
        R.string.mystar_leafpage_maintenance_service_status_subtitle_both_units,
        dueDate,
        mileage,
        context.getString(R.string.mycar_common_unit_distance_mi)
    )

    /**
     * This is identical to the miles version above, except that it passes the kilometre unit
     * label.
     */
    fun statusDescriptionDateAndKilometersLimit(dueDate: String, mileage: Int) = context.getString(
        R.string.mystar_leafpage_maintenance_service_status_subtitle_both_units,
        dueDate,
        mileage,
        context.getString(R.string.mycar_common_unit_distance_km)
    )

    /**
     * These four fallback titles take no arguments, and each is a fixed resource string. The
     * caller chooses among them.
     */
    fun statusTitleFallbackOk() =
        context.getString(R.string.mystar_legal_inspection_fallback_ok_title)

    fun statusTitleFallbackAlmostDue() =
        context.getString(R.string.mystar_legal_inspection_fallback_almost_due_title)

    fun statusTitleFallbackDue() =
        context.getString(R.string.mystar_legal_inspection_fallback_due_title)

    fun statusTitleFallbackOverdue() =
        context.getString(R.string.mystar_legal_inspection_fallback_overdue_title)

    /**
     * The two fallback descriptions are fixed texts with no format arguments. Which one appears is
     * decided by the caller.
     */
    fun statusDescriptionFallbackPreferredDealerSet() =
        context.getString(R.string.mystar_leafpage_maintenance_service_status_subtitle_no_info)

    fun statusDescriptionFallbackContactCac() =
        context.getString(R.string.mystar_leafpage_maintenance_service_status_subtitle_no_preferred_dealer)

    /**
     * These button labels are plain resource lookups, and nothing in this class links them to any
     * action.
     */
    fun ctaBookAppointmentText() = context.getString(
        R.string.mystar_leafpage_aftersales_book_appointment_button_title
    )

    fun ctaContactCustomerAssistanceCenterText() = context.getString(
        R.string.mystar_leafpage_aftersales_customer_assistance_center_button_title
    )

    fun ctaContactServicePartnerText() = context.getString(
        R.string.mystar_leafpage_aftersales_contact_partner_button_title
    )

}
