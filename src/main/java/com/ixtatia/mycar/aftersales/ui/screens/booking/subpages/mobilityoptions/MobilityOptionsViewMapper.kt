/*
 * Resolves the mobility options step's user-facing texts from Android string resources, and
 * chooses which pickup and delivery labels and addresses apply to an address type. Text getters
 * call context.getString on every call rather than caching, so results follow the context's
 * current resources. The address helpers only branch on MobilityOptionAddressDomainType, returning
 * an empty string or null where a type does not apply. Some getters share one resource: both
 * Continue getters read the same string, as do the change-partner getters.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress

class MobilityOptionsViewMapper (private val context: Context){
    fun getContinueButtonText() = context.getString(R.string.mystar_leafpage_oab_mobility_options_button_continue)

    fun getContinueButtonEmptyText() = context.getString(R.string.mystar_leafpage_oab_mobility_options_button_continue)

    fun getEnterAddressButtonText() = context.getString(R.string.mystar_leafpage_oab_mobility_options_button_enter_address)

    fun getContinueButtonSelectMobilityText() = context.getString(R.string.mystar_leafpage_oab_select_mobility_button)

    fun getChangeServicePartnerButtonText() = context.getString(R.string.mystar_leafpage_oab_switch_partner_button)

    fun getPatchFailureDialogTitle() =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_title)

    fun getPatchFailureDialogDescription() =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_description)

    fun getPatchFailureDialogButtonText() =
        context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_button)

    fun getMobilityOptionsDescriptionButtonText() =
        context.getString(R.string.mystar_leafpage_oab_mobility_options_show_more_dialog_button)

    /**
     * Branch order matters: PickUpAndDeliver with delivery disabled is tested first because the
     * next branch also matches PickUpAndDeliver, so swapping them would make the combined label
     * unreachable. Example: PickUpAndDeliver with false gives the collect-and-delivery label, with
     * true the collect label, and Deliver gives "".
     */
    fun getMobilityOptionPickUpTitle(
        mobilityOptionAddressDomainType: MobilityOptionAddressDomainType,
        isDeliverAddressEnable: Boolean
    ): String = when {
        mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.PickUpAndDeliver &&
                !isDeliverAddressEnable -> {
                    context.getString(R.string.mystar_leafpage_oab_mobility_options_card_collect_and_delivery_address_label)
        }
        mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.PickUpAndDeliver ||
                mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.PickUp -> {
                    context.getString(R.string.mystar_leafpage_oab_mobility_options_card_collect_address_label)
        }
        mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.Deliver -> ""
        else -> ""
    }

    /**
     * The passed address is returned only for PickUp and PickUpAndDeliver; for Deliver or any
     * other type the result is null even when an address is given.
     */
    fun getMobilityOptionPickUpAddress(
        mobilityOptionAddressDomainType: MobilityOptionAddressDomainType,
        pickUpAddress: MobilityOptionAddress?
    ): MobilityOptionAddress? = when {
        mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.PickUpAndDeliver ||
                mobilityOptionAddressDomainType is MobilityOptionAddressDomainType.PickUp -> {
            pickUpAddress
        }
        else -> null
    }

    /**
     * Only Deliver passes its address through, so PickUpAndDeliver gets null here and its delivery
     * address is not returned by this helper.
     */
    fun getMobilityOptionDeliveryAddress(
        mobilityOptionAddressDomainType: MobilityOptionAddressDomainType,
        deliveryAddress: MobilityOptionAddress?
    ): MobilityOptionAddress? = when (mobilityOptionAddressDomainType) {
        is MobilityOptionAddressDomainType.Deliver -> {
            deliveryAddress
        }
        else -> null
    }

    /**
     * Zero yields an empty string so no summary shows; any other count, negative included, returns
     * the same fixed text, since no format arguments are passed. Counts 1 and 3 give identical
     * text.
     */
    fun getSelectedSummaryDescription(count: Int): String = when {
        count == 0 -> ""
        else -> context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary)
    }

    fun getSelectSummaryOnRequestDescription() =
        context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_request)

    fun getSelectSummaryOnDemandDescription() =
        context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_demand)

    fun getChangeDealerPartnerButtonText() =
        context.getString(
            R.string.mystar_leafpage_oab_switch_partner_button
        )

    fun getRetryButtonText() =
        context.getString(
            R.string.mystar_leafpage_oab_prepare_booking_retry_button
        )

}
