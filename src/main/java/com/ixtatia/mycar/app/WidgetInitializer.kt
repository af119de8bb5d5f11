/*
 * Attaches the widget manager observer to a lifecycle only for debug builds or for builds whose
 * region is on an allow-list, so widgets get no lifecycle callbacks anywhere else.
 */
package com.ixtatia.mycar.app

import androidx.lifecycle.Lifecycle
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper.AppBuildRegion
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetManagerLifecycleObserver

class WidgetInitializer(
    private val buildRegionTypeHelper: BuildRegionTypeHelper = BuildRegionTypeHelper("mycar-store-ece"),
    private val isDebug: Boolean = false
) {

    fun initWidgets(
        lifecycle: Lifecycle,
        observer: WidgetManagerLifecycleObserver
    ) {
        // The debug flag bypasses the region check completely.
        if (isDebug || isActivated(buildRegionTypeHelper)) {
            lifecycle.addObserver(observer)
        }
    }

    private fun isActivated(buildRegionTypeHelper: BuildRegionTypeHelper): Boolean {
        // VN is not listed here, so a non-debug VN build gets no widget observer, even though web
        // registration is enabled for VN.
        val regions = listOf(
            AppBuildRegion.ECE,
            AppBuildRegion.AP,
            AppBuildRegion.KR,
            AppBuildRegion.JP,
            AppBuildRegion.US,
        )
        return buildRegionTypeHelper.getAppBuildRegion() in regions
    }
}
