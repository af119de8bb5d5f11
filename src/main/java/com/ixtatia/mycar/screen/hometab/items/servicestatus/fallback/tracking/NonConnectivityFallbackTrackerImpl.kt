/*
 * Builds a new fallback event on each call and sends it by calling trackEvent. A null contact type
 * still sends the click event, only without link_name.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

internal class NonConnectivityFallbackTrackerImpl : NonConnectivityFallbackTracker {
    override fun trackNonConnectivityFallbackCardShown() {
        NonConnectivityFallbackEvents.NonConnectivityFallbackCardShown().trackEvent()
    }

    override fun clickOnNonConnectivityFallbackCard(type: CtaContactSupport?) {
        NonConnectivityFallbackEvents.ClickOnNonConnectivityFallbackCard(type).trackEvent()
    }
}
