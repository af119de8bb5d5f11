/*
 * Records an analytics event when the call-to-action button on the digital key handover detail
 * page is clicked.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewDigitalKeyHandoverEvent

class DigitalKeyHandoverDetailTrackingImpl : WhatIsNewItemDetailTracking {

    /**
     * The activation flag is passed unchanged into the event's constructor, and trackEvent is then
     * called on it.
     */
    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        WhatIsNewDigitalKeyHandoverEvent.DigitalKeyHandoverCallToActionClicked(isServiceActivated)
            .trackEvent()
    }
}
