/*
 * Decides whether the wallbox widget is shown, and builds it. Visibility depends only on the
 * "ris-mystar-general-wallbox" toggle, with no service or vehicle-state check. The factory is a
 * plain WidgetFactory, so it sets no expiry badge. A tap opens the wallbox leaf page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class WallboxWidgetFactory(
    private val context: Context,
    private val mHelper: MHelper,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : WidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isVisible =
            featureVisibilityChecker.isFeatureVisible("ris-mystar-general-wallbox")
        // servicesActive is passed as true because no service id is checked for this widget.
        mHelper.mlw(
            servicesActive = true,
            featureToggleOn = isVisible,
            type = TAG
        )
        return isVisible
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // Both flags are set to false explicitly, so this widget never shows a warning or
        // information state.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_wallbox_title),
            content = context.getString(R.string.mycar_home_widget_wallbox_description),
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = false,
            isInformation = false,
            iconResourceId = R.drawable.ic_shortcut_wallbox,
            searchTags = context.getString(R.string.mystar_home_widget_wallbox_seo),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.WallBox() },
            id = WIDGET_ID,
            testAutomationId = R.id.wallbox_widget
        )
    }

    companion object {
        private const val TRACKING_LINK_NAME = "Wallbox"
        private const val TAG = "WallboxWidgetFactory"
        /**
         * Generated once when the companion initialises, so the id stays the same for every create
         * call within one process.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
