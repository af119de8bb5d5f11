/*
 * Implements the tracking service by creating the matching trip data event on each call and
 * sending it with trackEvent; it holds no state, so calls are independent.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

class TripDataTrackingServiceImpl : TripDataTrackingService {
    override fun trackSwipeAction(selectedPage: Int) {
        TripDataEvent.SwipeAction(selectedPage).trackEvent()
    }

    override fun trackViewMoreOrLessClicked(viewLess: Boolean) {
        TripDataEvent.TripInformationViewMoreOrLess(viewLess).trackEvent()
    }

    override fun trackNavigationToVehicleBattery() {
        TripDataEvent.TripDataNavigation().trackEvent()
    }
}
