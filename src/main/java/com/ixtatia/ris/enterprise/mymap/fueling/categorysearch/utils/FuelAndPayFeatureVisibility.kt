package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/** Fuel and pay for business users (a corporate card) is switched on. */
val FeatureVisibilityCheckerAbstraction.isFuelAndPayB2BVisible: Boolean
    get() = isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_B2B)

/** Business users see the partner brands' stations too. */
fun FeatureVisibilityCheckerAbstraction.isFuelAndPayB2BPartnersEnabled(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_B2B_PARTNER)

fun FeatureVisibilityCheckerAbstraction.isFuelAndPayTooltipVisible(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_TOOLTIP)

fun FeatureVisibilityCheckerAbstraction.isFuelAndPayAddPaymentTipEnabled(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_ADD_PAYMENT_TIP)

/** The vehicle has one of the fuel and pay services (814, 815). */
fun isFuelingServiceAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureWithServiceVisible(814) || featureVisibilityChecker.isFeatureWithServiceVisible(815)
