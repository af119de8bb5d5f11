/*
 * Converts a violation time in seconds to milliseconds, and skips
 * calculateTimeUtils.timestampToUtc when the named feature flag is active.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.utils

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils

class GeofencingViolationsTimeHelper(
    private val calculateTimeUtils: CalculateTimeUtils,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) {
    fun getTimeStampInMillis(seconds: Int): Long {
        val totalTime = (if (activeFeatureFlagsManager.isFeatureActive("ris-mystar-geofence-violations-utc")) {
            seconds.toLong()
        } else {
            calculateTimeUtils.timestampToUtc(seconds.toLong())
        })
        // Both branches give a Long, so 1,700,000,000 s multiplies to 1,700,000,000,000 ms without
        // Int overflow.
        return totalTime * 1000
    }
}
