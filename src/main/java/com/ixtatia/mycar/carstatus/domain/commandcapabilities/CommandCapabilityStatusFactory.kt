/*
 * Turns the command capabilities the SDK reports for one vehicle into a CommandCapabilitiesStatus
 * made of boolean flags. The create overload that takes a DataResult maps each SDK command with
 * mapCommand and hands the list to the second create. An Initial or Error result is logged and
 * gives null. The second create works out each flag by scanning the command list with the private
 * helpers, and it keeps the input as raw.
 */
package com.ixtatia.mycar.carstatus.domain.commandcapabilities

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities as SdkCommandCapabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Command
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapCommand
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandCapabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandCapabilityInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandName
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandParameterName

class CommandCapabilityStatusFactory {

    /**
     * selectDeselectPictureTakingCommandsAvailable is true if either the select or the deselect picture-taking command is
     * available.
     */
    /**
     * The status of the command capabilities the SDK delivered for a vehicle; null while they are
     * not loaded or could not be.
     */
    fun create(
        finOrVin: String,
        result: DataResult<SdkCommandCapabilities, DataError>
    ): CommandCapabilitiesStatus? = when (result) {
        is DataResult.Success -> create(CommandCapabilities(result.data.commands.map { it.mapCommand() }))
        is DataResult.Initial, is DataResult.Error -> {
            // The log line includes the result's string form, so the reason for an error shows up
            // in the debug log.
            MyStarLogger.d("No command capabilities for $finOrVin: $result", TAG)
            null
        }
    }

    /**
     * The picture-taking flag is true when either the select command or the deselect command is
     * available. If only THEFTALARM_DESELECT_PICTURE_TAKING is available, the flag is still true.
     */
    fun create(commandCapabilities: CommandCapabilities): CommandCapabilitiesStatus {
        val commands = commandCapabilities.commands
        return CommandCapabilitiesStatus(
            isConfigureMaxSocCapable = canChangeMaxSoc(commands),
            hasChargingConfigureCommandAvailable = isAvailable(
                commands,
                CommandName.CHARGING_CONFIGURE
            ),
            hasChargeCouplerStopCommandAvailable = isAvailable(
                commands,
                CommandName.CHARGE_COUPLER_STOP
            ),
            selectDeselectPictureTakingCommandsAvailable = isAvailable(
                commands,
                CommandName.THEFTALARM_SELECT_PICTURE_TAKING
            )
                    || isAvailable(
                commands,
                CommandName.THEFTALARM_DESELECT_PICTURE_TAKING
            ),
            hasVentilation = isAvailable(
                commands,
                CommandName.WINDOWS_VENTILATE
            ),
            hasTwoRemoteControllableWindows = getHasTwoRemoteControllableWindows(commands),
            doubleDoorLock = isDoubleDoorLock(commands),
            hasChargingClockTimerConfig = isAvailable(
                commands,
                CommandName.CHARGING_CLOCK_TIMER_CONFIGURE
            ),
            raw = commandCapabilities
        )
    }

    /**
     * The flag is true if any one of the three commands passes the max SOC check. For example, an
     * available CHARGING_CONFIGURE with MAX_SOC running from 50 to 100 is enough on its own.
     */
    private fun canChangeMaxSoc(commands: List<Command>): Boolean {
        return isAvailableWithMaxSocParameter(
            commands,
            CommandName.CHARGE_PROGRAM_CONFIGURE
        ) || isAvailableWithMaxSocParameter(
            commands,
            CommandName.BATTERY_MAX_SOC_CONFIGURE
        )
                || isAvailableWithMaxSocParameter(
            commands,
            CommandName.CHARGING_CONFIGURE
        )
    }

    private fun isAvailableWithMaxSocParameter(
        commands: List<Command>,
        commandName: CommandName
    ): Boolean {
        // Only the first available command with this name is inspected. A later available
        // duplicate that has a MAX_SOC parameter is ignored.
        val command =
            commands.firstOrNull { it.available && it.name == commandName }
        val parameterNameAttribute =
            command?.parameters?.firstOrNull {
                // The parameter's range must not be empty. A MAX_SOC with minValue 100 and
                // maxValue 100 fails, so the vehicle counts as unable to change max SOC.
                it.name ==
                        CommandParameterName.MAX_SOC && it.maxValue > it.minValue
            }
        return parameterNameAttribute != null
    }

    /**
     * A command that is listed but has available set to false counts as not available.
     */
    private fun isAvailable(
        commands: List<Command>,
        commandName: CommandName
    ): Boolean {
        val command =
            commands.firstOrNull { it.available && it.name == commandName }
        return command != null
    }

    /**
     * Unlike isAvailable, this does not check available. It reads the first WINDOWS_OPEN command,
     * and the result is false when that command is missing or has null capabilityInformation.
     */
    private fun getHasTwoRemoteControllableWindows(commands: List<Command>) =
        commands.firstOrNull { it.name == CommandName.WINDOWS_OPEN }?.capabilityInformation?.contains(
            CommandCapabilityInformation.TWO_CONTROLLABLE_WINDOWS
        )
            ?: false

    /**
     * This uses the same rule as the windows check, applied to the first DOORS_LOCK command,
     * whether or not it is available.
     */
    private fun isDoubleDoorLock(commands: List<Command>) =
        commands.firstOrNull { it.name == CommandName.DOORS_LOCK }?.capabilityInformation?.contains(
            CommandCapabilityInformation.DOUBLE_DOOR_LOCK
        )
            ?: false

    private companion object {
        /**
         * This is used as the log tag.
         */
        const val TAG = "CommandCapabilityStatusFactory"
    }
}
