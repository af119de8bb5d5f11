/*
 * Reports whether Adjust is available by mapping the app's build region to a yes or no answer: JP,
 * KR, ECE and AP give true, and every other region gives false.
 */
package com.ixtatia.mycar.shared.helper.adjust

import com.ixtatia.mycar.tracking.adjust.contract.AdjustAvailability
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper

/**
 * Availability logic for Adjust for the following regions: JP, KR, ECE, AP
 */

class AdjustAvailabilityImpl(val buildRegionTypeHelper: BuildRegionTypeHelper) : AdjustAvailability {
    override fun isAdjustAvailable() =
        buildRegionTypeHelper.getAppBuildRegion().let {
            when (it) {
                // Any region not listed here falls into else and counts as unavailable.
                BuildRegionTypeHelper.AppBuildRegion.JP,
                BuildRegionTypeHelper.AppBuildRegion.KR,
                BuildRegionTypeHelper.AppBuildRegion.ECE,
                BuildRegionTypeHelper.AppBuildRegion.AP,
                -> true
                else -> false
            }
        }
}
