/*
 * Records an analytics event when the on-street payment entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewOnStreetPaymentEvent

class OnStreetPaymentOverviewTrackingImpl : WhatIsNewItemOverviewTracking {
    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewOnStreetPaymentEvent.OnStreetPaymentListEntryClicked.trackEvent()
    }
}
