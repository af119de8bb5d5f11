/*
 * Records an analytics event when the Guard360 entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360Event

class Guard360OverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewGuard360Event.Guard360ListEntryClicked.trackEvent()
    }
}
