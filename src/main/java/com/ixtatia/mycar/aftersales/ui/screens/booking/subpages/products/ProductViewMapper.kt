/*
 * Produces the user-facing strings for the booking services page, resolving each one through the
 * Android resources of the Context passed in. Category headers, the selection-count label and the
 * continue-button label are chosen from their inputs. The other getters each return one fixed
 * localized string for the patch-error dialog, the description dialog button, retry, switching
 * partner and the preferred-dealer card. The class keeps no state besides the Context.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import android.content.Context

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory

internal class ProductViewMapper(private val context: Context) {

    /**
     * Each of the nine listed categories maps to its own header string, and any other category
     * value falls back to the shared "other" header.
     */
    fun getCategoryName(category: ServiceCategory): String = when (category) {
        ServiceCategory.MAINTENANCE -> context.getString(R.string.mystar_leafpage_oab_services_category_maintenance_header)
        ServiceCategory.WHEELS_TIRES -> context.getString(R.string.mystar_leafpage_oab_services_category_wheels_tires_header)
        ServiceCategory.MAIN_INSPECTION -> context.getString(R.string.mystar_leafpage_oab_services_category_main_inspection_header)
        ServiceCategory.PAINT_BODY_WORK -> context.getString(R.string.mystar_leafpage_oab_services_category_paint_body_work_header)
        ServiceCategory.CAMPAIGN -> context.getString(R.string.mystar_leafpage_oab_services_category_campaign_header)
        ServiceCategory.RECALL_SERVICE_MEASURE -> context.getString(R.string.mystar_leafpage_oab_services_category_recall_service_measure_header)
        ServiceCategory.REPAIR -> context.getString(R.string.mystar_leafpage_oab_services_category_repair_header)
        ServiceCategory.DIAGNOSIS -> context.getString(R.string.mystar_leafpage_oab_services_category_diagnosis_header)
        ServiceCategory.CUSTOMER_QUERY -> context.getString(R.string.mystar_leafpage_oab_services_customer_query_header)
        else -> context.getString(R.string.mystar_leafpage_oab_services_category_other_header)
    }

    /**
     * Zero returns an empty string rather than a plural form, so no label text appears when
     * nothing is selected.
     */
    fun getSelectedItemsDescription(count: Int): String = if (count == 0)
        ""
    else {
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so a count of 3 gives the plural text with 3 filled in.
        context.resources.getQuantityString(
            R.plurals.mystar_leafpage_oab_services_product_selected_label_plurals,
            count,
            count,
        )
    }

    /**
     * The order of the branches matters: a missing mandatory comment wins even when services are
     * selected. For example, (2, true) gives the add-comment label, (2, false) gives continue, and
     * (0, false) gives select-service.
     */
    fun getContinueButtonText(countSelection: Int, isMandatoryCommentMissing: Boolean): String = when {
        isMandatoryCommentMissing -> context.getString(R.string.mystar_leafpage_oab_services_button_add_mandatory_comment)
        countSelection > 0 -> context.getString(R.string.mystar_leafpage_oab_services_button_continue)
        else -> context.getString(R.string.mystar_leafpage_oab_services_button_select_service)
    }

    /**
     * The service name is filled into the message as its single format argument.
     */
    fun getIncompatibleServicesMessage(incompatibleServiceName: String): String =
        context.getString(
            R.string.mystar_leafpage_oab_services_incompatible_services_message,
            incompatibleServiceName,
        )

    /**
     * This getter and the next two give the title, description and button text for the same
     * patch-error dialog.
     */
    fun getServicePatchErrorTitle(): String =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_title)

    fun getServicePatchErrorDescription(): String =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_description)

    fun getServicePatchErrorButtonText(): String =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_button)

    fun getServiceDescriptionButtonText(): String =
        context.getString(R.string.mystar_leafpage_oab_services_show_more_dialog_button)

    fun getRetryButtonTitle(): String = context.getString(R.string.mystar_leafpage_oab_prepare_booking_retry_button)

    fun getChangeDealerButtonTitle(): String = context.getString(R.string.mystar_leafpage_oab_switch_partner_button)

    fun getServicePartnerCardTitle(): String =
        context.getString(R.string.mystar_leafpage_oab_services_preferred_dealer_title)
}
