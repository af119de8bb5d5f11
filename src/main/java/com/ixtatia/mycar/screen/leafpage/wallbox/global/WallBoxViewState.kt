package com.ixtatia.mycar.screen.leafpage.wallbox.global

import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs

/**
 * What the wallbox home page is told: new redirect buttons, or to show the onboarding with them.
 */
sealed class WallBoxViewState {
    abstract val redirectButtonConfigs: RedirectButtonConfigs

    data class ButtonConfigsUpdate(override val redirectButtonConfigs: RedirectButtonConfigs) : WallBoxViewState()
    data class ShowOnBoardingDialog(override val redirectButtonConfigs: RedirectButtonConfigs) : WallBoxViewState()
}
