/*
 * Checks whether a bought offer is still sold at its wash station, and supplies the popup for when
 * it is not.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.popup.WashAndPayPopupService

internal class PurchaseAgainHelper(
    private val washAndPayRepository: WashAndPayRepository,
    private val washAndPayPopupService: WashAndPayPopupService,
) {

    /**
     * A null or empty poiId, a failed fetch, or no offer whose id equals productId all give null.
     */
    suspend fun getSameOfferWhenAvailable(poiId: String?, productId: String?) =
        if (poiId.isNullOrEmpty()) null
        else {
            // request wash station details to check whether the offer is still available
            val washStationPoint = washAndPayRepository.fetchWashStationDetail(poiId).getOrNull()
            washStationPoint?.offers?.firstOrNull { it.id == productId }
        }

    /**
     * Fetched from the popup service on each read, not cached.
     */
    val purchaseAgainErrorPopup: WashAndPayPopup
        get() = washAndPayPopupService.getWashingOfferNotAvailablePopup()
}
