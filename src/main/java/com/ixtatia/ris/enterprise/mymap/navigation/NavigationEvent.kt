/*
 * Defines the closed set of navigation requests, which a receiver can handle with an exhaustive
 * when. Each class carries the data its destination needs, such as station and pool ids, a
 * reservation id, charging station info, web content or parking details. Only
 * VehicleBatteryDialogNavigationEvent has fields that are all optional, including a
 * doIfAlreadyOpen callback.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData
import com.ixtatia.ris.enterprise.shared.ui.WebData

sealed class NavigationEvent {
    class VehicleBatteryDialogNavigationEvent(
        val poolId: String? = null,
        val stationId: String? = null,
        val cpoEvseId: String? = null,
        val doIfAlreadyOpen: (() -> Unit)? = null,
        val chargingExtraData: ChargingExtraData? = null,
    ) : NavigationEvent()

    class QuickReservationDetailDialogNavigationEvent(
        val reservationId: String?,
    ) : NavigationEvent()

    class QuickReservationApplyDialogNavigationEvent(
        val data: ChargingStationInfoData,
    ) : NavigationEvent()

    class SurroundingInfoSpaDialogNavigationEvent(
        val webData: WebData,
    ) : NavigationEvent()

    class RatingSpaDialogNavigationEvent(
        val webData: WebData,
    ) : NavigationEvent()

    class PoiNavigationEvent(
        val data: ParkingDetailData,
    ) : NavigationEvent()

    /**
     * A single instance with no payload. Being a data object, it gets value equality and a
     * readable toString.
     */
    data object MapTabNavigationEvent : NavigationEvent()
}
