/*
 * Turns a stop charging type into the manager that decides the charging button for that way of
 * stopping.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton

import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.StopChargingButtonService

/**
 * Gives the button manager of a [StopChargingButtonType].
 */
object StopChargingButtonManagerFactory {
    /**
     * Each call builds a new manager on the given service. The when lists every enum value, so a
     * new type needs its own branch before this compiles.
     */
    fun create(type: StopChargingButtonType, stopChargingButtonService: StopChargingButtonService): StopChargingButtonManager =
        when (type) {
            StopChargingButtonType.CHARGE_CONFIGURE -> StopChargingButtonManagerChargeConfigure(stopChargingButtonService)
            StopChargingButtonType.CHARGE_COUPLER_STOP -> StopChargingButtonManagerChargeCouplerStop(stopChargingButtonService)
        }
}
