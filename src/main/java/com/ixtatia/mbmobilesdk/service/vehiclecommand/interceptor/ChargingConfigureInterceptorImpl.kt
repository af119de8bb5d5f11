/*
 * Adjusts the chargingConfigure command using the vehicle's capabilities and its locally stored
 * status. The one rule reads capabilities from the repository and stops unless the socket is
 * CHADEMO_TYPE1 or CHINA_STANDARD_GB_T and the vehicle type is PLUGIN. It then looks up inlet 1 in
 * the stored status. If that inlet's coupler state is 1 or 2, the command is rebuilt without its
 * INLET_ID parameter and gets CHARGE_INLET_IS_CONNECTED added; in every other case the rule
 * returns null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor

import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryInternal
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityChargingSocket
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityElectricVehicleType
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameterName
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandUnavailableReason
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeInlet
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource
import com.ixtatia.mbmobilesdk.utils.extensions.firstOrElse
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import kotlin.reflect.KFunction

/**
 * Command 'chargingConfigure' capability interceptor.
 */
internal class ChargingConfigureInterceptorImpl @Inject constructor(
    private val vehicleCapabilitiesRepository: VehicleCapabilitiesRepositoryInternal,
    private val vehicleStatusLocalDataSource: VehicleStatusLocalDataSource,
) : BaseCommandCapabilityInterceptor(COMMAND_NAME) {

    /**
     * Overrides the base class's list of rules with a single reference, to the check below.
     */
    override val commandInterceptors: List<suspend (String, Command) -> Command?> = listOf(
        ::isChargeSocketFromAsianMarketAndPlugged
    )

    private suspend fun isChargeSocketFromAsianMarketAndPlugged(
        finOrVin: String,
        current: Command
    ): Command? {
        // Only the first emission of the capabilities flow is read; an empty flow or a result
        // without data leaves capabilities null.
        val capabilities = vehicleCapabilitiesRepository
            .getDeviceCapabilities(finOrVin)
            .firstOrNull()
            ?.data

        val chargingSocket = capabilities?.vehicle?.chargingSocket
        val electricVehicleType = capabilities?.vehicle?.electricVehicleType

        // A null socket is not in this list, so missing capabilities make the rule return null
        // here.
        if (chargingSocket !in listOf(
                CapabilityChargingSocket.CHADEMO_TYPE1,
                CapabilityChargingSocket.CHINA_STANDARD_GB_T
            )
        ) {
            return null
        }
        // Both checks must pass: for example, a CHADEMO_TYPE1 socket on a vehicle whose type is
        // not PLUGIN still returns null.
        if (electricVehicleType != CapabilityElectricVehicleType.PLUGIN) {
            return null
        }

        // Check if the asked charge-inlet is already plugged
        val chargeInlets = vehicleStatusLocalDataSource
            .read(finOrVin = finOrVin)
            .firstOrElse(
                defaultValue = VehicleStatus(finOrVin = finOrVin)
            )
            .zev.chargeInlets.value

        // Picks the first inlet whose id is 1; with no inlet list or no such inlet, couplerState
        // is null and matches neither plugged value.
        val couplerState = chargeInlets?.firstOrNull { charginInlet: ChargeInlet ->
            charginInlet.id == CHARGING_INLET
        }?.couplerState

        // Only coupler states 1 and 2 count; for example, a state of 0 falls through to the final
        // null.
        if (couplerState == PLUGGED || couplerState == VEHICLE_PLUGGED) {
            // Charge-inlet is already plugged. Remove "inlet_id" parameter from the "chargingConfigure" command.
            return current
                .intercepted(
                    parameters = { commandParameters ->
                        commandParameters.filter { commandParameter: CommandParameter ->
                            commandParameter.name != CommandParameterName.INLET_ID
                        }
                    }
                )
                .addUnavailabilityReason(
                    reason = CommandUnavailableReason.CHARGE_INLET_IS_CONNECTED
                )
        }

        return null
    }

    companion object {
        private val COMMAND_NAME = CommandName.CHARGING_CONFIGURE

        // Id of the charging inlet
        private const val CHARGING_INLET = 1L

        /**
         * Coupler state values that the plugged check compares against.
         */
        private const val PLUGGED = 1
        private const val VEHICLE_PLUGGED = 2
    }
}
