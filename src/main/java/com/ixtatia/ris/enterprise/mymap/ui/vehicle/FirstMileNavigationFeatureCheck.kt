package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * The vehicle page's "navigate to the car" (first mile) button: its feature flag.
 */
fun isFirstMileNavigationVisible(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_FIRST_MILE_NAVI_BUTTON_KEY)
