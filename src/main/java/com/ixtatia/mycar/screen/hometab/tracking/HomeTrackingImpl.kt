/*
 * Forwards both tracking values, unchanged and possibly null, into a HomeWarningContentEvent and
 * tracks it.
 */
package com.ixtatia.mycar.screen.hometab.tracking

import com.ixtatia.ris.enterprise.shared.tracking.home.HomeWarningEvent

class HomeTrackingImpl : HomeTracking {
    override fun trackHomeScreenImpressionEvent(warningName: String?, serviceName: String?) {
        HomeWarningEvent.HomeWarningContentEvent(warningName, serviceName).trackEvent()
    }
}
