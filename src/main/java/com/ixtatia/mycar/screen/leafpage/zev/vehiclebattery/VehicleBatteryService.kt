/*
 * Gathers the charging command processors and the charging status manager behind one object, and
 * adds read-only capability checks and the departure time type. Each property reads its source
 * again on every access, so callers see whatever was last published.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.MaxSocCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.UnlockCableCommandProcessor
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType

/**
 * Interface delegation passes the members of the four interfaces straight to the injected
 * instances. Only the capability manager and departure time revision are kept as fields.
 */
class VehicleBatteryService(
    private val commandCapabilityManager: CommandCapabilityManager,
    private val departureTimeRevision: DepartureTimeRevision,
    maxSocCommandProcessor: MaxSocCommandProcessor,
    unlockCableCommandProcessor: UnlockCableCommandProcessor,
    chargingStatusManager: ChargingStatusManager,
    chargingClockTimerCommandProcessor: ChargingClockTimerCommandProcessor
) :
    MaxSocCommandProcessor by maxSocCommandProcessor,
    UnlockCableCommandProcessor by unlockCableCommandProcessor,
    ChargingClockTimerCommandProcessor by chargingClockTimerCommandProcessor,
    ChargingStatusManager by chargingStatusManager {
    /**
     * A capabilities flow value of null reports false, so the option stays unavailable until
     * capabilities arrive.
     */
    val isConfigureMaxSocCapable: Boolean
        get() = commandCapabilityManager.commandCapabilitiesFlow.value?.isConfigureMaxSocCapable
            ?: false

    val hasChargingClockTimerCommandAvailable: Boolean
        get() = commandCapabilityManager.commandCapabilitiesFlow.value?.hasChargingClockTimerConfig
            ?: false

    /**
     * Read through on each access rather than cached.
     */
    val departureTimeType: DepartureTimeType
        get() = departureTimeRevision.departureTimeType
}
