package com.ixtatia.mycar.charging_experience.ui.shared

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams

/**
 * One-off events a charging view model sends to its screen.
 */
sealed class UIEvent {
    /** Opens the page that [navigationParams] names; screens read it as [navParams]. */
    data class NavigateForward(val navigationParams: NavigationParams) : UIEvent() {
        val navParams: NavigationParams get() = navigationParams
    }

    /** Closes the whole leaf-page flow. */
    data object FinishFlow : UIEvent()

    /** Opens the support page. */
    data object NavigateToSupport : UIEvent()

    /** Opens [url] in the browser. */
    data class OpenWebView(val url: String) : UIEvent()
}
