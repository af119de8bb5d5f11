package com.ixtatia.mycar.screen.leafpage.wallbox.global.serviceexplanation

import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs

/**
 * What the wallbox service explanation page is told: the redirect buttons once loaded.
 */
sealed class WallBoxServiceExplanationViewState {
    data class ButtonConfigsUpdate(val redirectButtonConfigs: RedirectButtonConfigs) : WallBoxServiceExplanationViewState()
}
