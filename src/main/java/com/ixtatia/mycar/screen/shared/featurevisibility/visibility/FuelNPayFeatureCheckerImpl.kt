package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.payment.berthapaysdk.di.FuelNPayFeatureChecker
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/** The fuel and pay SDK's feature flags, read from the app's LaunchDarkly flags. */
class FuelNPayFeatureCheckerImpl(
    private val launchDarklyRepository: LaunchDarklyRepository
) : FuelNPayFeatureChecker {

    override fun isSepaPaymentFeatureAvailable(): Boolean =
        launchDarklyRepository.isFeatureActive(LaunchDarklyKeys.LD_FUEL_AND_PAY_SEPA_PAYMENTS)
}
