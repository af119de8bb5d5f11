/*
 * Combines the seven API interfaces below into a single service type.
 */
package com.ixtatia.mystar.chargingstationsapi.network

internal interface ChargingStationService :
    ChargingPoolApi,
    CostsApi,
    ReservationApi,
    ChargingSessionApi,
    ResidualVolumeApi,
    MyChargingStationApi,
    UserFeedbackApi
