/*
 * Records an analytics event when the Ovn navigation entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewOvnNavigationEvent

class OvnNavigationOverviewTrackingImpl : WhatIsNewItemOverviewTracking {
    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewOvnNavigationEvent.OvnNavigationListEntryClicked.trackEvent()
    }
}
