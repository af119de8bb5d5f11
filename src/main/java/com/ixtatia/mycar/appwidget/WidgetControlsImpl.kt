package com.ixtatia.mycar.appwidget

import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControlsApi

/**
 * The widget offers the user's favourite remote controls, in their order, as the home tab's remote
 * controls card does, and none while that card is toggled off.
 */
class WidgetControlsImpl(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val remoteControlsService: RemoteControlsService,
) : WidgetControlsApi {

    override fun getWidgetControls(): List<WidgetControl> {
        if (!featureVisibilityChecker.isFeatureVisible(REMOTE_CONTROLS_FEATURE_TOGGLE_KEY)) return emptyList()
        return remoteControlsService.getFavoriteRemoteControls().map { WidgetControl.valueOf(it.name) }
    }

    private companion object {
        const val REMOTE_CONTROLS_FEATURE_TOGGLE_KEY = "ris-mystar-remote-controls-home-card"
    }
}
