/*
 * Abstracts the trip data page's analytics calls, one per tracked user action.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

interface TripDataTrackingService {
    fun trackSwipeAction(selectedPage: Int)
    fun trackViewMoreOrLessClicked(viewLess: Boolean)
    fun trackNavigationToVehicleBattery()
}
