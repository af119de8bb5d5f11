package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * Whether the map searches a category again by itself when the user moves the map.
 */
fun FeatureVisibilityCheckerAbstraction.isAutoSearchAvailable(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_MAP_AUTO_SEARCH)

@JvmName("isAutoSearchAvailableFor")
fun isAutoSearchAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isAutoSearchAvailable()
