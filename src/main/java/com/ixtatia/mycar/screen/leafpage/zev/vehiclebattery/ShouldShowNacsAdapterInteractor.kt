/*
 * Decides whether the NACS adapter is shown. It requires a remote feature flag, a pure-electric
 * vehicle that is not MMA, and visibility of feature service 716.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class ShouldShowNacsAdapterInteractor(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    operator fun invoke(): Boolean {
        // Because && short-circuits, the vehicle and service checks run only when the flag is on.
        return featureVisibilityChecker.isFeatureVisible(
            launchDarklyKey = "ris-mystar-tesla-adapter"
        )
            && vehicleCapabilitiesProvider.isPureElectric
            && !vehicleCapabilitiesProvider.isMmaVehicle
            && featureVisibilityChecker.isFeatureWithServiceVisible(716)
    }
}
