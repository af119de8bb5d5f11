package com.ixtatia.ris.enterprise.mymap.features.search.model

import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper.AppBuildRegion
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP2BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage

/**
 * The charging backend environment of the app's build region: US builds use the US region, China and Hong Kong
 * builds the China one, all others Europe; production stage.
 */
class EmspEndpointMapper(private val buildRegionTypeHelper: BuildRegionTypeHelper) {

    val environment: BackendEnvironment.EMSP2
        get() = BackendEnvironment.EMSP2(region(buildRegionTypeHelper.getAppBuildRegion()), EMSP2BackendStage.Prod)

    private fun region(appBuildRegion: AppBuildRegion) = when (appBuildRegion) {
        AppBuildRegion.US -> EMSP2BackendRegion.SouthCentralUs
        AppBuildRegion.CN, AppBuildRegion.HKMO -> EMSP2BackendRegion.ChinaEast
        else -> EMSP2BackendRegion.WestEurope
    }
}
