package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * Whether the user may install a wallbox firmware by hand (its feature flag).
 */
class WallBoxOtaUpdatesHelper(private val featureVisibilityChecker: FeatureVisibilityChecker) {
    fun isManualUpdateEnabled(): Boolean =
        featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_WALL_BOX_OTA_MANUAL_UPDATES)
}
