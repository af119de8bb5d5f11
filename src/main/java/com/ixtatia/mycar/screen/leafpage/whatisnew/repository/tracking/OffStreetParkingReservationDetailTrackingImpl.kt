/*
 * Records an analytics event when the off-street parking reservation call-to-action is clicked,
 * using the parking reservation event family.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewParkingReservationEvent

class OffStreetParkingReservationDetailTrackingImpl : WhatIsNewItemDetailTracking {
    override fun trackCallToActionButtonClicked(isServiceActivated: Boolean) {
        // The activation flag goes unchanged into the event.
        WhatIsNewParkingReservationEvent.ParkingReservationCallToActionClicked(isServiceActivated).trackEvent()
    }
}
