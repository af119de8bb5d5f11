/*
 * Shows a placeholder card whose title and description depend on the e-commerce availability
 * status of the selected vehicle. The status is looked up through the repository using the
 * selected FIN or VIN, and falls back to OTHER when no vehicle is selected or the repository
 * returns null. Only MAINTENANCE and FORCE_UPDATE map to real text; every other status yields the
 * empty string resource. The paired view binder turns the returned resource ids into text.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.items

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

class EStoreNotAvailableCardItem(private val eComRepository: EComRepository,
                                 private val myCarProvider: MyCarProvider)
    : DynamicRecyclerItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_home_service_store_not_available_card
    }

    override fun createViewBinder(): EStoreNotAvailableCardViewBinder {
        return EStoreNotAvailableCardViewBinder()
    }

    /**
     * No value is cached here: each call asks the repository again, so a rebind picks up the
     * current status.
     */
    private fun getEComAvailabilityStatus(): AvailabilityStatus {
        val fin = myCarProvider.selectedFinOrVin ?: return AvailabilityStatus.OTHER
        return eComRepository.getAvailabilityStatus(fin) ?: AvailabilityStatus.OTHER
    }

    /**
     * Title and description each do their own lookup, so if the status changes between the two
     * calls they can come from different statuses.
     */
    fun getTitle() = getHeadlineText(getEComAvailabilityStatus())

    fun getDescription() = getDescriptionText(getEComAvailabilityStatus())

    /**
     * The when has no else branch, so a new AvailabilityStatus constant will not compile until it
     * is handled here and in getDescriptionText.
     */
    private fun getHeadlineText(availabilityStatus: AvailabilityStatus): Int {
        return when (availabilityStatus) {
            AvailabilityStatus.AVAILABLE -> R.string.empty_string
            AvailabilityStatus.OTHER -> R.string.empty_string
            AvailabilityStatus.MAINTENANCE ->
                R.string.mystar_home_card_service_promotion_placeholder_maintenance_title
            AvailabilityStatus.FORCE_UPDATE ->
                R.string.mystar_home_card_service_promotion_placeholder_updaterequired_title
            AvailabilityStatus.MARKET_NOT_SUPPORTED -> R.string.empty_string
        }
    }

    private fun getDescriptionText(availabilityStatus: AvailabilityStatus): Int {
        return when (availabilityStatus) {
            AvailabilityStatus.AVAILABLE -> R.string.empty_string
            AvailabilityStatus.OTHER -> R.string.empty_string
            AvailabilityStatus.MAINTENANCE ->
                R.string.mystar_home_card_service_promotion_placeholder_maintenance_description
            AvailabilityStatus.FORCE_UPDATE ->
                R.string.mystar_home_card_service_promotion_placeholder_updaterequired_description
            AvailabilityStatus.MARKET_NOT_SUPPORTED -> R.string.empty_string
        }
    }
}
