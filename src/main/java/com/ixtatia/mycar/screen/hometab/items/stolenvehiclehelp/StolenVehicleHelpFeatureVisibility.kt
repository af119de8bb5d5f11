/*
 * Decides whether the stolen-vehicle-help item is shown for a vehicle. It combines a feature flag,
 * a service activation check, the repository's cached license info and the repository's
 * service-down flag.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

class StolenVehicleHelpFeatureVisibility(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
) {

    fun isVisible(finOrVin: String): Boolean {
        // The conditions short-circuit in order, so the cached license lookup runs only when the
        // flag and service 793 both pass. Any visibility other than HIDDEN counts as visible, and
        // a service-down repository hides the item even when everything else passes.
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker") &&
                serviceIdChecker.isServiceActivated(793) &&
                stolenVehicleHelpRepository.getCachedLicenseInfo(finOrVin).toFeatureVisibility() != SvhVisibility.HIDDEN &&
                !stolenVehicleHelpRepository.isServiceDown
    }
}
