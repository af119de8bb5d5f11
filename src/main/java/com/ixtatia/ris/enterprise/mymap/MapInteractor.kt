package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings

/**
 * What the home page can ask of the map tab: open its screens (geofencing, vehicle location, a POI, station search, settings, parking onboarding, my charging stations) and continue the fueling flow.
 */
interface MapInteractor {

    fun openGeofencing(navigateToViolationList: Boolean)

    fun openVehicleLocation(coordinate: GeoCoordinate?)

    fun openAppointmentPoiDetail(title: String, coordinate: GeoCoordinate)

    fun openPoiDetail(parkingDetailData: ParkingDetailData)

    fun openStationSearch(
        stationType: NavigatorStationType,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    )

    fun openOverSizedNavigationMapSettings(
        overSizedNavigationSettings: OverSizedNavigationSettings?,
        skipMapSettings: Boolean
    )

    fun openParkingOnBoarding(types: OnBoardingTypes, showCloseButton: Boolean?)

    fun openMapSettings()

    fun openMyChargingStations()

    fun continueFuelingFlow()
}
