/*
 * Records an analytics event when the My Charging Station entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewMyChargingStationEvent

class MyChargingStationOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewMyChargingStationEvent.MyChargingStationListEntryClicked.trackEvent()
    }
}
