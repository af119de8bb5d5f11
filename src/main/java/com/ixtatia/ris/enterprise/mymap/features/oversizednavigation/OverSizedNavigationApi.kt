/*
 * Declares the backend calls for a vehicle's oversized-navigation settings. Every call is a
 * suspend function, so it has to run inside a coroutine, and every call wraps its answer in
 * MBResult. Reading and resetting give back settings; update, route sending and the disclaimer
 * give back only Unit.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation

import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnDisclaimerRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSendToCarRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSettingsResetRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The vehicle's oversized-navigation settings on the backend: read, update and reset them, record the disclaimer and send a route to the vehicle.
 */
interface OverSizedNavigationApi {

    /**
     * The settings are looked up by the vin string passed in.
     */
    suspend fun getOverSizedSettings(vin: String): MBResult<OverSizedNavigationSettings>

    /**
     * Takes the whole settings object rather than a single changed field.
     */
    suspend fun updateOverSizedSettings(
        vin: String,
        data: OverSizedNavigationSettings
    ): MBResult<Unit>

    suspend fun sendRouteToVehicle(
        vin: String,
        data: OvnSendToCarRequest,
    ): MBResult<Unit>

    /**
     * This is the only call without a vin parameter. Everything it sends is in the request object,
     * and it returns settings rather than Unit.
     */
    suspend fun resetOverSizedSettings(data: OvnSettingsResetRequest): MBResult<OverSizedNavigationSettings>

    suspend fun sendDisclaimerStatus(vin: String, data: OvnDisclaimerRequest): MBResult<Unit>
}
