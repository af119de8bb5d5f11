/*
 * Holds one vehicle's capability flags next to the raw capabilities; data class equality over all
 * fields lets the state flow drop repeated identical statuses.
 */
package com.ixtatia.mycar.carstatus.domain.commandcapabilities

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandCapabilities

data class CommandCapabilitiesStatus(
    val isConfigureMaxSocCapable: Boolean,
    val hasChargingConfigureCommandAvailable: Boolean,
    val hasChargeCouplerStopCommandAvailable: Boolean,
    val selectDeselectPictureTakingCommandsAvailable: Boolean,
    val hasVentilation: Boolean,
    val hasTwoRemoteControllableWindows: Boolean,
    val doubleDoorLock: Boolean,
    val hasChargingClockTimerConfig: Boolean = false,
    val raw: CommandCapabilities
)
