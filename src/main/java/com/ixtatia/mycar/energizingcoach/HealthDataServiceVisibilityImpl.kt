/*
 * Answers both gates the same way: the service status must list the activated id 649, and the
 * matching feature flag must be active.
 */
package com.ixtatia.mycar.energizingcoach

import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager

class HealthDataServiceVisibilityImpl(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val serviceIdStatusManager: ServiceIdStatusManager,
) : HealthDataServiceVisibility {

    override fun canCacheData(): Boolean {
        return isServiceActive() && activeFeatureFlagsManager.isFeatureActive(
            "ris-mystar-energizing-data-caching",
        )
    }

    override fun canUploadEnergizingData(): Boolean {
        return isServiceActive() && activeFeatureFlagsManager.isFeatureActive(
            "ris-mystar-energizing-upload-data",
        )
    }

    private fun isServiceActive(): Boolean {
        // A null status or a null id list makes the == true comparison false, so an unknown status
        // counts as inactive.
        val isServiceActive =
            serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds?.contains(
                649,
            ) == true
        return isServiceActive
    }
}
