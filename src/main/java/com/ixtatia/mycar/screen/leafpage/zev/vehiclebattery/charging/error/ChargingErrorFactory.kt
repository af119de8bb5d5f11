package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error

import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingErrorDetail

/**
 * Builds the charging error detail of one kind (flap, compatibility, charging) from the vehicle's
 * current status; null when the vehicle reports none of that kind.
 */
interface ChargingErrorFactory {
    fun getChargingErrorDetail(): ChargingErrorDetail?
}
