package com.ixtatia.mycar.app.ecom.expiring

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager

/**
 * Tells the widgets of the vehicle tab whether one of their services runs out soon.
 */
class VehicleTabExpiringService(
    private val expiringServiceProvider: ExpiringServiceProvider,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
) {

    fun isServiceRunningOut(serviceIdList: List<Int>): Boolean =
        activeFeatureFlagsManager.isFeatureActive("ris-mystar-expiring-soon-vehicle-tab") &&
            expiringServiceProvider.anyServiceExpiring(serviceIdList)
}
