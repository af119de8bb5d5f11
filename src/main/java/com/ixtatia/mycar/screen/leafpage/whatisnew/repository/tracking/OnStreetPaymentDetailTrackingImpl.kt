/*
 * Records an analytics event when the on-street payment call-to-action is clicked, including
 * whether the service is activated.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewOnStreetPaymentEvent

class OnStreetPaymentDetailTrackingImpl : WhatIsNewItemDetailTracking {
    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // A new event is built with the flag for each click.
        WhatIsNewOnStreetPaymentEvent.OnStreetPaymentCallToActionClicked(isServiceActivated).trackEvent()
    }
}
