/*
 * Reports analytics for the fallback card being shown and for clicks on it, with the contact type
 * clicked.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

interface NonConnectivityFallbackTracker {

    fun trackNonConnectivityFallbackCardShown()

    fun clickOnNonConnectivityFallbackCard(type: CtaContactSupport?)
}
