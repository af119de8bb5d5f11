/*
 * Declares the navigation targets reachable from the home tab; each implementation decides how a
 * target opens, and callers pass only coordinates, parking data, names or flags.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

interface HomeTabNavigator {

    fun navigateFromDeepLinkIfPossible()

    /**
     * Callers that omit the flag pass false.
     */
    fun openGeofencing(navigateToViolationList: Boolean = false)

    fun openPoiDetail(parkingDetailData: ParkingDetailData)

    fun openAutomatedValetParkingDetail()

    fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double)

    /**
     * updatedAt may be null when no timestamp is known.
     */
    fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?)

    fun openAppointmentPoiDetail(nameOfAppointment : String, coordinate: GeoCoordinate)

    fun openLastMileNavigation(
        vehicleCoordinate: GeoCoordinate,
        destinationCoordinate: GeoCoordinate
    )
}
