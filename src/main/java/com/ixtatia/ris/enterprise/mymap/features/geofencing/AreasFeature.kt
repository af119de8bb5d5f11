package com.ixtatia.ris.enterprise.mymap.features.geofencing

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.ServiceIDs

/**
 * Whether the user's geofencing areas are offered: the geofencing flag and one of the two
 * geofencing services.
 */
fun isAreasVisible(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_GEOFENCING_KEY) &&
        (featureVisibilityChecker.isFeatureWithServiceVisible(ServiceIDs.SERVICE_ID_GEOFENCE_1) ||
            featureVisibilityChecker.isFeatureWithServiceVisible(ServiceIDs.SERVICE_ID_GEOFENCE_2))
