package com.ixtatia.mycar.screen.hometab.items.warnings.tracking

import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.ris.enterprise.shared.tracking.homecards.StatusWarningEvent

/**
 * Sends a status card click: the link name is "warnings" when the tap opens the list of all
 * warnings, otherwise the tracking link name of the warning shown; nothing without a warning.
 */
class HomeWarningTrackingImpl : HomeWarningTracking {

    override fun trackHomeWarningClick(
        warnings: HomeWarningStatus?,
        isThereMoreWarnings: Boolean,
        condition: Boolean,
    ) {
        val linkName = when {
            condition -> StatusWarningEvent.WARNINGS
            warnings != null -> warnings.trackingLinkName
            else -> return
        }
        StatusWarningEvent.StatusWarningClicked(linkName, SCREEN_HOME).trackEvent()
    }

    private companion object {
        const val SCREEN_HOME = "home"
    }
}
