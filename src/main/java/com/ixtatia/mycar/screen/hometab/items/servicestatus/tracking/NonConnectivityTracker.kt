package com.ixtatia.mycar.screen.hometab.items.servicestatus.tracking

/**
 * Tracks a click on a service of the home tab's card for vehicles without connectivity.
 */
interface NonConnectivityTracker {
    fun trackServiceClicked(linkName: String, serviceStatus: String)
}

/** Tracks the click as [NonConnectivityEvents.NonConnectivityOptionClicked]. */
class NonConnectivityTrackerImpl : NonConnectivityTracker {
    override fun trackServiceClicked(linkName: String, serviceStatus: String) {
        NonConnectivityEvents.NonConnectivityOptionClicked(linkName, serviceStatus).trackEvent()
    }
}
