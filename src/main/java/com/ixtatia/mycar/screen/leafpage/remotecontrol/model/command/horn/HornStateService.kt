package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.AllowedEnums
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandName
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandParameterName

/**
 * The horn's signal position type that the vehicle's command capabilities allow, and what blocks the horn.
 */
class HornStateService(
    private val capabilityManager: CommandCapabilityManager
) {

    /**
     * LIGHT_AND_HORN where the vehicle allows it, else HORN_ONLY; null when capabilities are not loaded, SIGPOS_START
     * is missing or unavailable, or neither type is allowed.
     */
    fun getAvailableHornSigPosType(): SigposType? {
        val capabilities = capabilityManager.commandCapabilitiesFlow.value
        return capabilities?.raw
            ?.commands
            ?.firstOrNull { it.name == CommandName.SIGPOS_START && it.available }
            ?.parameters
            ?.firstOrNull { it.name == CommandParameterName.SIGPOS_TYPE }
            ?.let { parameter ->
                mapOf(
                    AllowedEnums.LIGHT_AND_HORN to SigposType.LIGHT_AND_HORN,
                    AllowedEnums.HORN_ONLY to SigposType.HORN_ONLY
                )
                    .filter { (enum, _) -> parameter.allowedEnums.contains(enum) }
                    .values
                    .firstOrNull()
            }
    }

    /**
     * Null when there are no blocking states; otherwise only the first one is returned.
     */
    fun getBlockingConditionState(currentStatus: MappedVehicleStatus): BlockingState? =
        currentStatus.blockingStates.firstOrNull()
}
