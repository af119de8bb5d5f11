/*
 * Declares the factory that builds detail screens for places shown on the map. Each method takes
 * one kind of domain object, such as a generic POI, a charging point, a fueling station, a parking
 * point, a coordinate, or review data for a charging pool. It returns either an AndroidX Fragment
 * or a LeafPage for the caller to show.
 */
package com.ixtatia.ris.enterprise.mymap.features

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

@Keep
interface PoIDetails {
    fun getPoiDetailFragment(
        poiDetail: PoiDetail,
        showBackButton: Boolean
    ): Fragment

    /**
     * Callers may leave out the last two arguments, in which case no EVSE is preselected and
     * clearMarkersOnRemove is false.
     */
    fun getChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null,
        clearMarkersOnRemove: Boolean = false
    ): Fragment

    fun getFuelingStationDetailFragment(fuelingStation: FuelingStation): Fragment

    fun getRealTimeParkingDetailFragment(parkingPoint: ParkingPoint): Fragment

    fun getStreetParkingDetailFragment(parkingPoint: ParkingPoint): Fragment

    /**
     * currentRating may be null, and reviewChangedListener is handed a Boolean result.
     */
    fun getCreateReviewLeafPage(
        poolId:String,
        currentComment:String,
        commentId:String,
        currentRating :Int?,
        ratingId: String,
        reviewChangedListener : ((Boolean) ->Unit)
    ):LeafPage

    fun getAllReviewLeafPage(poolId:String,customerFeedback: ChargingCustomerFeedback, isRatingEnabled:Boolean): LeafPage

    /**
     * updatedAt is nullable, so implementations must handle calls with no timestamp.
     */
    @Keep
    fun getVehicleAddressFragment(coordinate: GeoCoordinate, updatedAt: Long?) : Fragment

    @Keep
    fun getDeviceAddressFragment(coordinate: GeoCoordinate) : Fragment
}
