/*
 * Records an analytics event when the Wash and Pay entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewWashAndPayEvent

class WashAndPayOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewWashAndPayEvent.WashAndPayListEntryClicked.trackEvent()
    }
}
