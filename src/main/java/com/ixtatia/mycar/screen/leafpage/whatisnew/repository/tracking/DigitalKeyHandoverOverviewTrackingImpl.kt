/*
 * Records an analytics event when the digital key handover entry is clicked in the overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewDigitalKeyHandoverEvent

class DigitalKeyHandoverOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event is used without constructing it, so every click sends the same event with no
        // arguments.
        WhatIsNewDigitalKeyHandoverEvent.DigitalKeyHandoverListEntryClicked.trackEvent()
    }
}
