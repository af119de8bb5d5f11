/*
 * Declares the factories that give the map its detail screens, each method building a Fragment for
 * one kind of place. The charging and both parking factories may return null, so callers must
 * handle the case of no screen.
 */
package com.ixtatia.ris.enterprise.mymap.features

import androidx.fragment.app.Fragment
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

/**
 * The detail screens of the map's points of interest (addresses, POIs, charging stations, parking), as the POI details feature module gives them.
 */
interface PoiDetails {

    /**
     * The coordinate may be null here, unlike in getDeviceAddressFragment.
     */
    fun getVehicleAddressFragment(
        coordinate: GeoCoordinate?,
        openedFromSearchScreen: Boolean
    ): Fragment

    fun getDeviceAddressFragment(
        coordinate: GeoCoordinate,
        openedFromSearchScreen: Boolean
    ): Fragment

    fun getPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean): Fragment

    /**
     * preSelectedEvse may be null, meaning no connector is preselected.
     */
    fun getChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ): Fragment?

    fun getStreetParkingDetailFragment(parkingPoint: ParkingPoint): Fragment?

    fun getRealTimeParkingDetailFragment(parkingPoint: ParkingPoint): Fragment?
}
