/*
 * Pairs each remote control with the availability check that decides it, then answers two
 * questions from that single map: which controls to show and which service ids any of them depend
 * on. Nothing is cached, so every call asks the checks again. The answers therefore follow the car
 * status and flags of that moment.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.AuxHeatAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.DoorLockAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.EngineAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.FlashAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.HornAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.PreconditionAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.SunroofAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.WindowsAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * Asks each remote control's availability.
 */
class DefaultRemoteControlsProviderFactory(
    auxHeatAvailability: AuxHeatAvailability,
    windowsAvailability: WindowsAvailability,
    preconditionAvailability: PreconditionAvailability,
    sunroofAvailability: SunroofAvailability,
    doorLockAvailability: DoorLockAvailability,
    hornAvailability: HornAvailability,
    flashAvailability: FlashAvailability,
    engineAvailability: EngineAvailability
) : RemoteControlsProviderFactory, RemoteControlsServiceIdsFactory {

    /**
     * A control without an entry here is never reported available, because the lookup gives null
     * and null == true is false.
     */
    private val availabilities: Map<RemoteControl, RemoteControlsAvailability> = mapOf(
        RemoteControl.DOOR_LOCK to doorLockAvailability,
        RemoteControl.WINDOWS to windowsAvailability,
        RemoteControl.SUNROOF to sunroofAvailability,
        RemoteControl.ENGINE to engineAvailability,
        RemoteControl.AUXHEAT to auxHeatAvailability,
        RemoteControl.PRECOND to preconditionAvailability,
        RemoteControl.HORN to hornAvailability,
        RemoteControl.FLASH to flashAvailability
    )

    /**
     * Walking RemoteControl.entries, not the map, makes the result follow the enum's declaration
     * order whatever the map order is.
     */
    override fun getAvailableRemoteControls(): List<RemoteControl> =
        RemoteControl.entries.filter { availabilities[it]?.isAvailable() == true }

    /**
     * Ids named by several checks appear once, and distinct keeps first occurrences, so the order
     * follows the map's insertion order, starting with 20 and 669 from the door lock.
     */
    override fun getRelatedServiceIds(): List<Int> =
        availabilities.values.flatMap { it.getRelatedServiceIds() }.distinct()
}
