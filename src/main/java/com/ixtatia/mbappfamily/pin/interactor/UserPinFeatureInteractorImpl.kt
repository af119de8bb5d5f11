/*
 * Reads the reset-PIN toggle from the feature service on every access, so nothing is cached and a
 * changed toggle shows on the next read.
 */
package com.ixtatia.mbappfamily.pin.interactor

import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

class UserPinFeatureInteractorImpl(
    private val featureService: FeatureService
) : UserPinFeatureInteractor {

    override val resetPinAvailable: Boolean
        get() = featureService.isToggleEnabled(FLAG_RESET_PIN)

    private companion object {
        const val FLAG_RESET_PIN = "ris-sdk-reset-pin"
    }
}
