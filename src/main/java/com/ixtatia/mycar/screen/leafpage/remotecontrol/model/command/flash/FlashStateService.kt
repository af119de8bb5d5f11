/*
 * Reads flash-related facts from vehicle data. It takes the signal-position type that the
 * vehicle's capabilities allow for starting a signal, and the first blocking state of a mapped
 * vehicle status.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.AllowedEnums
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandName
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandParameterName

class FlashStateService internal constructor(
    private val commandCapabilityManager: CommandCapabilityManager
) {

    /**
     * Returns LIGHT_ONLY only when capabilities are loaded, the first available SIGPOS_START
     * command has a SIGPOS_TYPE parameter, and that parameter allows LIGHT_ONLY; in every other
     * case it returns null. The map holds one pair, so LIGHT_ONLY is the only value it can return.
     */
    fun getAvailableFlashSigPosType(): SigposType? {
        val capabilities = commandCapabilityManager.commandCapabilitiesFlow.value
        return capabilities?.raw
            ?.commands
            ?.firstOrNull { it.name == CommandName.SIGPOS_START && it.available }
            ?.parameters
            ?.firstOrNull { it.name == CommandParameterName.SIGPOS_TYPE }
            ?.let { parameter ->
                mapOf(AllowedEnums.LIGHT_ONLY to SigposType.LIGHT_ONLY)
                    .filter { (enum, _) -> parameter.allowedEnums.contains(enum) }
                    .values
                    .firstOrNull()
            }
    }

    /**
     * Takes only the first entry of the status's blocking states and returns null when the list is
     * empty.
     */
    fun getBlockingConditionState(currentStatus: MappedVehicleStatus): BlockingState? =
        currentStatus.blockingStates.firstOrNull()
}
