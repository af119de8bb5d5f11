/*
 * Exposes the current vehicle info as a state flow; getFinOrVin gives its FIN or VIN, or null
 * while the vehicle is Unknown.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import kotlinx.coroutines.flow.StateFlow

interface VehicleInfoProvider {
    val ecomVehicleInfo: StateFlow<EcomVehicleInfo>
    fun getFinOrVin(): String? {
        return when (val value = ecomVehicleInfo.value) {
            is EcomVehicleInfo.Unknown -> null
            is EcomVehicleInfo.Vehicle -> value.finOrVin
        }
    }
}
