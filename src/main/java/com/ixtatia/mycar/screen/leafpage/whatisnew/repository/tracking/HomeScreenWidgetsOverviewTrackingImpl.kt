/*
 * Records an analytics event when the home screen widgets entry is clicked in the overview list;
 * no detail tracker exists here.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewHomeScreenWidgetEvent

class HomeScreenWidgetsOverviewTrackingImpl : WhatIsNewItemOverviewTracking {

    override fun trackClickedFromOverview() {
        // The event takes no arguments.
        WhatIsNewHomeScreenWidgetEvent.HomeScreenWidgetListEntryClicked.trackEvent()
    }
}
