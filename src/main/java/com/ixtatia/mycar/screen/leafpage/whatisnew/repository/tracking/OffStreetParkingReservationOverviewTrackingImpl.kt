/*
 * Records an analytics event when the off-street parking reservation entry is clicked in the
 * overview list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewParkingReservationEvent

class OffStreetParkingReservationOverviewTrackingImpl : WhatIsNewItemOverviewTracking{
    override fun trackClickedFromOverview() {

        // The event takes no arguments.
        WhatIsNewParkingReservationEvent.ParkingReservationListEntryClicked.trackEvent()
    }
}
