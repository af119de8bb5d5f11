package com.ixtatia.ris.enterprise.profilemanagement

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Stage

/**
 * The vehicle profile service's base URL for the selected stage; any other stage than production
 * and non-production uses the mock backend.
 */
class ProfileManagementEnvironmentEvaluator {

    fun evaluateUrl(): String = baseUrlOverride ?: when (AppFamilyRepo.selectedStage()) {
        Stage.PROD -> "https://backend-prod.example/profiles/"
        Stage.NON_PROD -> "https://backend-nonprod.example/profiles/"
        else -> "https://backend-mock.example/profiles/"
    }

    companion object {
        /**
         * When set, the vehicle profile service is reached at this URL instead of its stage's host, as for runs
         * against the local backends.
         */
        var baseUrlOverride: String? = null
    }
}
