/*
 * Immutable screen snapshot: the fetched response, a loading flag and the popup to show,
 * defaulting to empty, idle, no popup.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.cta

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

data class CTAViewState(
    val ctaResponse: BetaProgramCTAResponse? = null,
    val isLoading: Boolean = false,
    val betaProgramPopup: BetaProgramPopup = BetaProgramPopup.NO_POPUP
)
