/*
 * Records an analytics event when the Fuel and Pay call-to-action is clicked, including whether
 * the service is activated.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewFuelAndPayEvent

class FuelAndPayDetailTrackingImpl : WhatIsNewItemDetailTracking {

    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // A new event is built with the flag for each click.
        WhatIsNewFuelAndPayEvent.FuelAndPayCallToActionClicked(isServiceActivated).trackEvent()
    }
}
