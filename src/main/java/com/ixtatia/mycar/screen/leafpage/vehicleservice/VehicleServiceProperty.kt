package com.ixtatia.mycar.screen.leafpage.vehicleservice

/**
 * The value of a vehicle service item as the status reports it: invalid (the item is hidden), no value yet, or a
 * valid value of the item's kind.
 */
sealed class VehicleServiceProperty {

    data object Invalid : VehicleServiceProperty()

    data object NoValue : VehicleServiceProperty()

    sealed class Valid : VehicleServiceProperty() {

        data class AdBlue(val value: String) : Valid()

        sealed class StarterBattery : Valid() {
            data object Green : StarterBattery()
            data object Yellow : StarterBattery()
            data object Red : StarterBattery()
            data object ServiceDisabled : StarterBattery()
        }

        sealed class TirePressure : Valid() {
            data object Normal : TirePressure()
            data object Warning : TirePressure()
            data object GoToWorkshop : TirePressure()
        }

        sealed class OnOff : Valid() {
            data object Normal : OnOff()
            data object Warning : OnOff()
        }
    }
}
