/*
 * Decides from the build region and the build-type string whether the web registration screen is
 * enabled. ECE, US and VN always enable it. AP, KR and JP enable it only when the build type
 * contains neither "Appstore" nor "Release", ignoring case, and every other region disables it.
 */
package com.ixtatia.mycar.app

import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper.AppBuildRegion

/**
 * Helper to check if Web Registration screen is activated.
 */
class WebRegistrationHelper(
    private val buildType: String = "appstore",
    private val buildRegionTypeHelper: BuildRegionTypeHelper = BuildRegionTypeHelper("mycar-store-ece")
) {

    fun isActivated(): Boolean = when (buildRegionTypeHelper.getAppBuildRegion()) {
        AppBuildRegion.ECE -> true
        AppBuildRegion.US -> true
        AppBuildRegion.VN -> true
        // For example, "appstore" contains "Appstore" when case is ignored, so it gives false,
        // while "debug" gives true.
        AppBuildRegion.AP -> !buildType.contains(APPSTORE, ignoreCase = true) &&
            !buildType.contains(RELEASE, ignoreCase = true)
        AppBuildRegion.KR -> !buildType.contains(APPSTORE, ignoreCase = true) &&
            !buildType.contains(RELEASE, ignoreCase = true)
        AppBuildRegion.JP -> !buildType.contains(APPSTORE, ignoreCase = true) &&
            !buildType.contains(RELEASE, ignoreCase = true)
        else -> false
    }

    companion object {
        /**
         * These are matched as case-insensitive substrings, so "internalRelease" also counts as a
         * release build.
         */
        private const val APPSTORE = "Appstore"
        private const val RELEASE = "Release"
    }
}
