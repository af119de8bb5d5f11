/*
 * Records an analytics event when the Send to Car entry is clicked in the overview list; no detail
 * tracker exists here.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewSendToCarEvent

class SendToCarOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        WhatIsNewSendToCarEvent.SendToCarListEntryClicked.trackEvent()
    }
}
