package com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Whether the map shows its settings button.
 */
fun isMapSettingButtonAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_SETTINGS_KEY)
