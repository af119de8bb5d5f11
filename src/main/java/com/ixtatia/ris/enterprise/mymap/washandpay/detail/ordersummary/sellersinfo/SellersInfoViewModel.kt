/*
 * Builds the seller-information dialog's state once, at construction, by having
 * SellersInfoViewService map the given WashAndPaySellerInfo.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPaySellerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SellersInfoViewModel(
    title: String,
    washAndPaySellerInfo: WashAndPaySellerInfo,
    sellersInfoViewService: SellersInfoViewService,
) : MBGenericDialogViewModel(title, null) {
    /**
     * The flow holds that single value; this class never emits another, so later changes to the
     * seller info are not shown.
     */
    val viewState: StateFlow<SellersInfoViewState> =
        MutableStateFlow(sellersInfoViewService.getViewState(washAndPaySellerInfo))
}
