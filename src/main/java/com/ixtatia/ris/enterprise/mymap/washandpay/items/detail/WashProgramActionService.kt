/*
 * Builds the state of the wash station action item from an optional selected offer and a station
 * point, and lets callers switch only its loading flag afterwards. getViewState returns null for
 * an offline station. Otherwise, whether an offer is present decides the label, visibility and
 * offer fields. applyLoadingViewState copies an existing state and changes only isLoading.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer

class WashProgramActionService(
    private val context: Context,
    private val washStationFormatter: WashOfferFormatter = WashOfferFormatter()
) {

    fun getViewState(
        washOffer: WashingOffer?,
        washStationPoint: WashStationPoint,
        detailLoaded: Boolean = false
    ): WashStationActionItemViewState? =
        if (washStationPoint.isOffline) {
            // An offline station yields no item, so applyLoadingViewState will also return null
            // when given this result.
            null
        } else {
            // isEnabled needs both a loaded detail and an offer. For example, an offer with
            // detailLoaded left at false gives a visible but disabled item.
            WashStationActionItemViewState(
                text = context.getString(
                    if (washOffer != null) {
                        // The label depends only on whether an offer is present, not on
                        // detailLoaded.
                        R.string.mystar_washstationview_wash_and_pay_proceed_to_checkout
                    } else {
                        R.string.mystar_washstationview_wash_and_pay_select_program
                    }
                ),
                isLoading = false,
                isEnabled = detailLoaded && washOffer != null,
                washingOffer = washOffer,
                isOfferVisible = washOffer != null,
                offerName = washOffer?.name,
                offerPrice = washStationFormatter.formatTotalAmountCurrency(washOffer)
            )
        }

    /**
     * A null state passes through as null, so the result of getViewState can be handed in
     * unchanged.
     */
    fun applyLoadingViewState(
        isLoading: Boolean,
        viewState: WashStationActionItemViewState?
    ): WashStationActionItemViewState? = viewState?.copy(isLoading = isLoading)

    /**
     * washingOffer carries the offer itself alongside its extracted name and formatted price.
     */
    data class WashStationActionItemViewState(
        val text: String,
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val washingOffer: WashingOffer? = null,
        val isOfferVisible: Boolean,
        val offerName: String? = null,
        val offerPrice: String? = null
    )
}
