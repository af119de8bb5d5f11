/*
 * Models a car health reading as a sealed hierarchy: a Valid reading carries a result specific to
 * its kind, while NoValue and Invalid sit outside any kind, so an exhaustive when must cover all
 * three branches.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.HvBatteryHealth

sealed class CarHealthProperty {

    sealed class Valid : CarHealthProperty() {

        sealed class OnOff : Valid() {

            data object Warning : OnOff()
            data object Normal : OnOff()
        }

        sealed class StarterBattery : Valid() {
            data object Red : StarterBattery()
            data object Green : StarterBattery()
            data object Yellow : StarterBattery()
            data object ServiceDisabled : StarterBattery()
        }

        /**
         * Wraps the external battery health value as it is, rather than reducing it to fixed
         * objects.
         */
        class HvBattery(val hvBatteryHealth: HvBatteryHealth) : Valid()


        class AdBlue(val value: String) : Valid()

        sealed class TirePressure : Valid() {
            data object Normal : TirePressure()
            data object Warning : TirePressure()
            data object GoToWorkshop : TirePressure()
        }
    }

    data object NoValue : CarHealthProperty()

    data object Invalid : CarHealthProperty()
}
