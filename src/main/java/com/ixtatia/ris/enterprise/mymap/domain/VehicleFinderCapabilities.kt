package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.AllowedEnums
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandName
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CommandParameterName

/**
 * Either field is null when the vehicle offers no matching signal type.
 */
data class VehicleFinderCapabilities(
    val availableHornSigposType: SigposType?,
    val availableFlashSigposType: SigposType?,
) {

    companion object {

        /**
         * Creates and returns instance of [VehicleFinderCapabilities] based on provided parameters, including:
         * If [MapDataHelper.umvs] is set, then the capabilities are taken from [MapDataHelper.mvfc].
         * Otherwise, available horn and flash light capabilities are taken from given command capabilities manager.
         * @param mHelper instance of [MapDataHelper]
         * @param commandCapabilityManager instance of [CommandCapabilityManager]
         * @return created instance of [VehicleFinderCapabilities], or null
         */
        fun create(mHelper: MapDataHelper, commandCapabilityManager: CommandCapabilityManager): VehicleFinderCapabilities? {
            // This branch only casts: a null result passes through, and any other type throws
            // ClassCastException.
            if (mHelper.umvs()) {
                // getting capabilities from the map data helper
                return mHelper.mvfc() as VehicleFinderCapabilities?
            } else {
                // getting capabilities from command capability of starting sigpos. If it is missing - null is returned
                val sigPosStartCommand = commandCapabilityManager.commandCapabilitiesFlow
                    .value?.raw?.commands?.firstOrNull { it.name == CommandName.SIGPOS_START }
                // Null is returned when the capabilities value, the SIGPOS_START command or its
                // SIGPOS_TYPE parameter is absent. A present parameter with no matching enums
                // still yields an instance with both fields null.
                val sigPosStartParam = sigPosStartCommand?.parameters?.firstOrNull { it.name == CommandParameterName.SIGPOS_TYPE }
                    ?: return null
                // mapOf keeps insertion order, so the first allowed entry wins: PANIC_ALARM, then
                // LIGHT_AND_HORN, then HORN_ONLY. If HORN_ONLY and LIGHT_AND_HORN are allowed, the
                // result is LIGHT_AND_HORN.
                val availableHornSigposType: SigposType? = mapOf(
                    AllowedEnums.PANIC_ALARM to SigposType.PANIC_ALARM,
                    AllowedEnums.LIGHT_AND_HORN to SigposType.LIGHT_AND_HORN,
                    AllowedEnums.HORN_ONLY to SigposType.HORN_ONLY,
                ).filterKeys { sigPosStartParam.allowedEnums.contains(it) }
                    .let { if (it.isNotEmpty()) it.values.first() else null }

                val availableFlashSigposType: SigposType? = mapOf(
                    AllowedEnums.LIGHT_ONLY to SigposType.LIGHT_ONLY,
                ).filterKeys { sigPosStartParam.allowedEnums.contains(it) }
                    .let { if (it.isNotEmpty()) it.values.first() else null }

                return VehicleFinderCapabilities(
                    availableHornSigposType = availableHornSigposType,
                    availableFlashSigposType = availableFlashSigposType,
                )
            }
        }
    }
}
