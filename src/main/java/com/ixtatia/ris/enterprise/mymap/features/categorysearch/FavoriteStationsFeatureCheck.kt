package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * The favourite stations are the favourite fuel stations: they are offered where the fuel
 * station category is.
 */
fun isFavoriteStationsEnabled(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_FUELING_AVAILABILITY_KEY)
