package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager

/**
 * The way the vehicle stops charging and unlocks the cable.
 */
enum class StopChargingButtonType {
    CHARGE_CONFIGURE,
    CHARGE_COUPLER_STOP,
    ;

    companion object {
        /**
         * Charge configure when the vehicle has that command, else charge coupler stop (the same
         * order in which StopChargingButtonService picks the unlock command).
         */
        fun fromCapabilities(commandCapabilityManager: CommandCapabilityManager): StopChargingButtonType =
            if (commandCapabilityManager.commandCapabilitiesFlow.value?.hasChargingConfigureCommandAvailable == true) {
                CHARGE_CONFIGURE
            } else {
                CHARGE_COUPLER_STOP
            }
    }
}
