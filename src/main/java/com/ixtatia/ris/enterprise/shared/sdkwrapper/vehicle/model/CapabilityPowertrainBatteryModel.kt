package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityPowertrainBatteryModel as SdkCapabilityPowertrainBatteryModel

/**
 * The powertrain battery model of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityPowertrainBatteryModel {
    HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityPowertrainBatteryModel::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityPowertrainBatteryModel.mapToWrapperModel(): CapabilityPowertrainBatteryModel = when (this) {
    SdkCapabilityPowertrainBatteryModel.HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH -> CapabilityPowertrainBatteryModel.HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH
    SdkCapabilityPowertrainBatteryModel.UNKNOWN -> CapabilityPowertrainBatteryModel.UNKNOWN
}
