/*
 * Assembles one charging-station service from seven separate API implementations. Through Kotlin
 * interface delegation, the class forwards every member of each of the seven API interfaces to the
 * matching constructor argument. It holds no state beyond those references and imposes no call
 * order, so callers reach pool, cost, reservation, session, residual-volume, saved-station and
 * feedback calls through one object.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.UserChargingContractInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.UserRating
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.HctVinList
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType

/**
 * Has no body, so every member ChargingStationService requires is satisfied by the delegated
 * interfaces. If two of these interfaces ever declare the same member, Kotlin forces an explicit
 * override here.
 */
internal class ChargingStationServiceImpl(
    private val chargingPoolApi: ChargingPoolApi,
    private val costApi: CostsApi,
    private val reservationApi: ReservationApi,
    private val chargingSessionApi: ChargingSessionApi,
    private val residualVolumeApi: ResidualVolumeApi,
    private val myChargingStationApi: MyChargingStationApi,
    private val userFeedbackApi: UserFeedbackApi,
) : ChargingStationService,
    ChargingPoolApi by chargingPoolApi,
    CostsApi by costApi,
    ReservationApi by reservationApi,
    ChargingSessionApi by chargingSessionApi,
    ResidualVolumeApi by residualVolumeApi,
    MyChargingStationApi by myChargingStationApi,
    UserFeedbackApi by userFeedbackApi
