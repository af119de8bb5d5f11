package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Which departure time feature the selected vehicle has: the one since NTG 7 for EVA 2 vehicles
 * (when its flag is on), that of NTG 7 for other NTG 7 head units, else the one before NTG 7.
 */
class DepartureTimeRevision(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) {

    val departureTimeType: DepartureTimeType
        get() = when {
            vehicleCapabilitiesProvider.isEva2Vehicle &&
                activeFeatureFlagsManager.isFeatureActive(LaunchDarklyKeys.LD_ZEV_DEPARTURE_TIME_EVA2_KEY) ->
                DepartureTimeType.SINCE_NTG_7
            vehicleCapabilitiesProvider.headUnitType == CapabilityHeadUnitType.NTG7 -> DepartureTimeType.NTG_7
            else -> DepartureTimeType.PRE_NTG7
        }

    /**
     * Whether the vehicle's departure time can be shown and set: always for the feature since
     * NTG 7, otherwise when the departure time flag is on.
     */
    val isDepartureTimeValid: Boolean
        get() = departureTimeType == DepartureTimeType.SINCE_NTG_7 ||
            activeFeatureFlagsManager.isFeatureActive(LaunchDarklyKeys.LD_ZEV_DEPARTURE_TIME_KEY)
}
