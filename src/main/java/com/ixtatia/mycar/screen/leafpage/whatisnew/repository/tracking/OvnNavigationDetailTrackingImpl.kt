/*
 * Records an analytics event when the call-to-action on the Ovn navigation detail page is clicked,
 * with the activation flag.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewOvnNavigationEvent

class OvnNavigationDetailTrackingImpl : WhatIsNewItemDetailTracking {
    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // The flag is passed unchanged to the event, and then trackEvent is called.
        WhatIsNewOvnNavigationEvent.OvnNavigationCallToActionClicked(isServiceActivated)
            .trackEvent()
    }
}
