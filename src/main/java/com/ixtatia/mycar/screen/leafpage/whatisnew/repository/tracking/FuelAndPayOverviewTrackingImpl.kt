/*
 * Records an analytics event when the Fuel and Pay entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewFuelAndPayEvent

class FuelAndPayOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewFuelAndPayEvent.FuelAndPayListListEntryClicked.trackEvent()
    }
}
