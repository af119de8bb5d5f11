/*
 * Works out which charging-program options the vehicle supports. It finds the
 * CHARGE_PROGRAM_CONFIGURE command in the current value of the command capabilities flow and
 * checks whether that command has AUTO_UNLOCK and MAX_SOC parameters. The special charging type
 * comes from the vehicle capabilities provider. When isUsedMockedVehicleStatus is true, the result
 * of mHelper.mvcpc() is returned instead and nothing else is read.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandName
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandParameterName
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

data class ChargingProgramsCapabilities(
    val chargingAutoUnlockChangeable: Boolean,
    val isMaxSocConfigurable: Boolean,
    val specialChargingType: SpecialChargingType
) {
    enum class SpecialChargingType {
        ECO_CHARGING,
        FAST_CHARGING,
        NONE
    }

    companion object {
        fun create(
            mHelper: MHelper,
            vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
            commandCapabilityManager: CommandCapabilityManager
        ): ChargingProgramsCapabilities {

            if (mHelper.isUsedMockedVehicleStatus()) {
                return mHelper.mvcpc()
            }

            // This reads only the flow's current value, so it can be null. A null value, a missing
            // command list or a missing command all make both parameter flags false.
            val commandCapabilities =
                commandCapabilityManager.commandCapabilitiesFlow.value?.raw?.commands
                    ?.find { command -> command.name == CommandName.CHARGE_PROGRAM_CONFIGURE }

            val autoUnlockParameter =
                commandCapabilities?.parameters?.find { parameter -> parameter.name == CommandParameterName.AUTO_UNLOCK }
            val maxSocParameter =
                commandCapabilities?.parameters?.find { parameter -> parameter.name == CommandParameterName.MAX_SOC }

            return ChargingProgramsCapabilities(
                chargingAutoUnlockChangeable = autoUnlockParameter != null,
                isMaxSocConfigurable = maxSocParameter != null,
                specialChargingType = when {
                    // Eco charging is checked first, so a vehicle that reports both eco and fast
                    // charging gets ECO_CHARGING.
                    vehicleCapabilitiesProvider.hasEcoCharging() -> SpecialChargingType.ECO_CHARGING
                    vehicleCapabilitiesProvider.hasFastCharging() -> SpecialChargingType.FAST_CHARGING
                    else -> SpecialChargingType.NONE
                }
            )
        }
    }
}
