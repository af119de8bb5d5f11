package com.ixtatia.mycar.screen.refactoring.connectivity

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TcuHardwareVersion

/**
 * This is to determine which vehicle supports the connectivity status overlay.
 * RAMSES 1.1 and RAMSES 1.2 support it only when the feature toggle is visible,
 * all other versions support it.
 */
internal fun TcuHardwareVersion.isConnectionOverlaySupported(
    featureVisibilityChecker: FeatureVisibilityChecker
): Boolean {
    // The flag is read for every version, though only the two RAMSES cases use it.
    val featureVisible = featureVisibilityChecker.isFeatureVisible(
        "ris-mystar-connectivity-status-ramses-all"
    )
    // Every other version, including any added later, counts as supported.
    return when (this) {
        TcuHardwareVersion.RAMSES_1_1,
        TcuHardwareVersion.RAMSES_1_2 -> featureVisible
        else -> true
    }
}
