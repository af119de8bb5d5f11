package com.ixtatia.ris.enterprise.mymap.features.route

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * Whether the route screen shows the EV route information (the EV routing v2 flag).
 */
fun isEvRouteInfoFeatureVisible(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_EV_ROUTE_V2)
