/*
 * Decides whether the profile assignment home card may be shown by combining the app's
 * initialization state, two feature checks and the vehicle's head unit type into one Boolean,
 * which is logged before it is returned.
 */
package com.ixtatia.mycar.screen.hometab.items.profileassignment

import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class ProfileAssignmentHomeCardVisibility(
    private val initializationStatusService: InitializationStatusService,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {
    fun shouldShow(): Boolean {
        // Initialization is checked first, so the other checks run only once the app is fully
        // initialized; until then the card is hidden.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            return false
        }

        val rcpServiceActive = featureVisibilityChecker.isRcpServiceActive()
        val isFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-rcp-paw-card")
        // True only when a head unit type is known and orders at or below NTG6 in that type's
        // comparison; a null type gives false.
        val profileAssignmentAvailableForHeadUnitType =
            vehicleCapabilitiesProvider.headUnitType?.let {
                it <= CapabilityHeadUnitType.NTG6
            } ?: false

        // All three conditions must hold, and the result is logged with each of its inputs.
        return (rcpServiceActive && isFeatureVisible && profileAssignmentAvailableForHeadUnitType).also {
            MyStarLogger.v("Profile assignment home card visibility $it. isRcpAvailable:$rcpServiceActive, isFeatureVisible:$isFeatureVisible, profileAssignmentAvailableForHeadUnitType:$profileAssignmentAvailableForHeadUnitType")
        }
    }

    companion object {
        private const val TAG = "ShouldShowProfileAssignmentHomeCard"
    }
}
