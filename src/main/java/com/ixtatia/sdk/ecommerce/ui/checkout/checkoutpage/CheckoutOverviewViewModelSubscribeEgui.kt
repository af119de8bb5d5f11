/*
 * Turns an e-gui fetch result and an option state into the e-gui section state of
 * CheckoutOverviewViewModel, written to _eguiUIStateFlow. With response data the section shows its
 * headline and the given option state. Either way the section keeps the raw fetch state and a
 * reload lambda that fetches again through eguiProvider with the minimum loading duration.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiOptionUiState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribeEgui(
    eguiResponse: FetchState<EguiResponse?>,
    optionUiState: EguiOptionUiState
) {
    _eguiUIStateFlow.update {

        val eguiResponseData = eguiResponse.dataOrNull
        if (eguiResponseData != null) {
            // The first argument is fixed to true when data exists; only the no-data branch takes
            // it from eGuiRequired.
            CheckoutEguiUiState(
                true,
                eguiHeadLine = eguiResponseData.headline,
                eguiOptionUiState = optionUiState,
                reload = { eguiProvider.getEgui(ReloadableComponentUIState.MINIMUM_LOADING_DURATION) },
                eguiFetchState = eguiResponse
            )
        } else {
            // Without a response the headline and option state keep their defaults
            CheckoutEguiUiState(
                eGuiRequired,
                reload = { eguiProvider.getEgui(ReloadableComponentUIState.MINIMUM_LOADING_DURATION) },
                eguiFetchState = eguiResponse
            )
        }

    }
}
