/*
 * Answers whether Wash and Pay is shown and whether its service is active or can be activated. It
 * reads the current values of two managers' flows at the moment of the call rather than observing
 * them, so callers must ask again after either flow changes.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager

class WashAndPayVisibility(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val serviceIdStatusManager: ServiceIdStatusManager
) {

    companion object {
        private const val WASH_AND_PAY_FEATURE_FLAG = "ris-mystar-category-washingstations"
        private const val WASH_AND_PAY_SERVICE_ID = 932
    }

    fun isWashStationFeatureVisible(): Boolean {
        val featureFlags = activeFeatureFlagsManager.activeFeatureFlagsFlow.value
        return featureFlags.contains(WASH_AND_PAY_FEATURE_FLAG)
    }

    fun isServiceActivated(): Boolean {
        val serviceIdStatus = serviceIdStatusManager.serviceStatusFlow.value
        // A null status counts as not activated, and canActivateService treats a null status the
        // same way.
        return serviceIdStatus?.activatedServiceIds?.contains(WASH_AND_PAY_SERVICE_ID) ?: false
    }

    fun canActivateService(): Boolean {
        val serviceIdStatus = serviceIdStatusManager.serviceStatusFlow.value
        return serviceIdStatus?.couldActivateServiceIds?.contains(WASH_AND_PAY_SERVICE_ID) ?: false
    }
}
