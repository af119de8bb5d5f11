/*
 * Records an analytics event when the Guard360 call-to-action is clicked, including whether the
 * service is activated.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360Event

class Guard360DetailTrackingImpl : WhatIsNewItemDetailTracking {

    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // A new event is built with the flag for each click.
        WhatIsNewGuard360Event.Guard360CallToActionClicked(isServiceActivated).trackEvent()
    }
}
