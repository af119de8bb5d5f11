/*
 * Extension predicates that join a feature-flag check with a service-visibility check.
 * Range-assist checks use service 667, and oversized-navigation checks use 852.
 */
package com.ixtatia.ris.enterprise.mymap.features

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType

/**
 * The service check runs first, so the flag is only queried when service 667 is visible.
 */
fun FeatureVisibilityCheckerAbstraction.isRangeAssistVisible() = isFeatureWithServiceVisible(667) &&
        isFeatureVisible("ris-mycar-eq-route-toggle")

fun FeatureVisibilityCheckerAbstraction.isRangeAssistSettingsVisible() =
    isFeatureWithServiceVisible(667) &&
            isFeatureVisible("ris-mycar-range-assist-settings")

fun FeatureVisibilityCheckerAbstraction.isAppRoutingAdapterVisible() = isFeatureWithServiceVisible(667) &&
        isFeatureVisible("ris-mystar-eq-route-ara-toggle")

fun FeatureVisibilityCheckerAbstraction.isOvnV3Enabled() =
    isFeatureVisible("ris-mystar-oversized-navigation-multiple-trailers") &&
            isFeatureWithServiceVisible(852)
fun FeatureVisibilityCheckerAbstraction.isOvnRouteEnabled() =
    isFeatureVisible("ris-mystar-oversized-navigation-route") &&
            isFeatureWithServiceVisible(852)
/**
 * True only when both oversized-navigation flags are on and service 852 is visible. If
 * isOvnV3Enabled is false, && skips the route check.
 */
fun FeatureVisibilityCheckerAbstraction.isOverSizedNavigationEnabled() = isOvnV3Enabled() && isOvnRouteEnabled()
/**
 * Reads the flow's current value once and does not observe it. True only if this exact key is
 * present.
 */
fun ActiveFeatureFlagsManager.isPropaneDisclaimerVisible() = "ris-mystar-oversized-navigation-propane-gas-restriction-disclaimer-text" in activeFeatureFlagsFlow.value
/**
 * Any head unit other than NTG7 gives false, even when OVN V3 is enabled.
 */
fun FeatureVisibilityCheckerAbstraction.isTrailerV3Enabled(hunitType: CapabilityHeadUnitType) =
    isOvnV3Enabled() && hunitType == CapabilityHeadUnitType.NTG7
