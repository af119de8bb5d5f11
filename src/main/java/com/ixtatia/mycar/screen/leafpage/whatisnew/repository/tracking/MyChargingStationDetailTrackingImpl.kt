/*
 * Records an analytics event when the call-to-action on the My Charging Station detail page is
 * clicked, with the activation flag.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewMyChargingStationEvent

class MyChargingStationDetailTrackingImpl : WhatIsNewItemDetailTracking {

    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // The flag is passed unchanged to the event, and then trackEvent is called.
        WhatIsNewMyChargingStationEvent.MyChargingStationCallToActionClicked(isServiceActivated)
            .trackEvent()
    }
}
