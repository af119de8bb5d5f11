/*
 * Works out which horn and flash SigposType values the vehicle finder can use. When MHelper's
 * umvs() check passes, it returns mvfc() from MHelper. Otherwise it reads the allowed enum values
 * of the SIGPOS_TYPE parameter of the SIGPOS_START command from CommandCapabilitiesProvider. Each
 * slot is null when no matching enum is allowed.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedEnums
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameterName
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MHelper

data class VehicleFinderCapabilities(
    val availableHornSigposType: SigposType?,
    val availableFlashSigposType: SigposType?
) {

    companion object {

        fun create(mHelper: MHelper): VehicleFinderCapabilities? {
            // When umvs() is true, the result of mvfc() is returned unchanged and the command
            // lookup is skipped.
            if (mHelper.umvs()) {
                return mHelper.mvfc()
            }
            val signPostCommand = CommandCapabilitiesProvider.getCommand(CommandName.SIGPOS_START)
            // Returns null when the command is missing, has no parameters, or has no SIGPOS_TYPE
            // parameter.
            val parameter = signPostCommand?.parameters?.firstOrNull { it.name == CommandParameterName.SIGPOS_TYPE }
                ?: return null
            val horn = mapOf(
                AllowedEnums.PANIC_ALARM to SigposType.PANIC_ALARM,
                AllowedEnums.LIGHT_AND_HORN to SigposType.LIGHT_AND_HORN,
                AllowedEnums.HORN_ONLY to SigposType.HORN_ONLY
            )
            val light = mapOf(AllowedEnums.LIGHT_ONLY to SigposType.LIGHT_ONLY)

            // The first allowed enum that is a horn key wins, so allowedEnums decides the priority
            // and the map order does not; for example, [HORN_ONLY, PANIC_ALARM] yields HORN_ONLY.
            val availableHornSigposType =
                parameter.allowedEnums.firstOrNull { it in horn.keys }?.let { horn[it] }
            val availableLightSigposType =
                parameter.allowedEnums.firstOrNull { it in light.keys }?.let { light[it] }

            // The light result fills availableFlashSigposType.
            return VehicleFinderCapabilities(availableHornSigposType, availableLightSigposType)
        }
    }

}
