package com.ixtatia.ris.enterprise.mymap.features.predictive

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.ServiceIDs

/**
 * Predictive navigation: its flag and the vehicle's predictive navigation service.
 */
fun isPredictiveNavigationAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_PREDICTIVE_NAVIGATION) &&
        featureVisibilityChecker.isFeatureWithServiceVisible(ServiceIDs.SERVICE_ID_PREDICTIVE_NAVIGATION)
