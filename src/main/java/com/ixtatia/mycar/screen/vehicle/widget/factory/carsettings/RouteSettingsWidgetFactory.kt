/*
 * Decides whether the route settings widget appears on the vehicle screen and builds it.
 * shouldShowWidget needs three checks to pass: an activated service id, a feature visibility flag
 * and the RCP feature set. It logs all of them. create fills a FeatureStatusWidget from string
 * resources, and a tap leads to the route settings leaf page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.RcpFeatureManager
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import java.util.UUID

class RouteSettingsWidgetFactory(
    private val routeSettingsWidgetHelper: RouteSettingsWidgetHelper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val rcpFeatureManager: RcpFeatureManager,
    private val mHelper: MHelper,
    private val context: Context,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus becomes an empty list, so the service check is false.
        val isServiceActive = routeSettingsWidgetHelper.isServiceActive(
            carStatus.serviceIdStatus?.activatedServiceIds ?: listOf()
        )
        val isMycarFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-rcp-routesettings")
        // Reads only the flow's current value without waiting, so features that arrive later count
        // only on a later call.
        val isRcpFeatureAvailable = rcpFeatureManager.featuresAvailableFlow.value.contains(LeafPageGroup.ROUTE_SETTINGS)

        // Logs every flag before returning, even those that fail, and adds the RCP flag as a named
        // extra entry.
        mHelper.logWidgetChecks(
            isServiceActive,
            isMycarFeatureVisible,
            true,
            TAG,
            listOf("routeSettingsAvailable" to isRcpFeatureAvailable)
        )

        // For example, an active service and a visible feature still give false while
        // ROUTE_SETTINGS is missing from the flow.
        return isServiceActive && isMycarFeatureVisible && isRcpFeatureAvailable
    }

    /**
     * The badge is worked out once, when the widget is created, and does not refresh on its own.
     */
    override suspend fun create(carStatus: CarStatus): Widget = FeatureStatusWidget(
        title = context.getString(R.string.mycar_home_widget_route_settings_title),
        content = context.getString(R.string.mycar_home_widget_route_settings_description),
        trackingLinkName = TRACKING_LINK_NAME,
        warningActive = false,
        isInformation = false,
        searchTags = context.getString(R.string.mystar_home_widget_route_settings_widget_seo),
        hasBadge = isServiceRunningOut(),
        iconResourceId = R.drawable.ic_shortcut_rcp_route_settings,
        onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.RouteSettings },
        id = WIDGET_ID,
        testAutomationId = R.id.route_settings_widget
    )

    // 538 is the service id whose expiry is checked for route settings
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(538))

    companion object {
        private const val TAG = "RouteSettingsWidgetFactory"
        private const val TRACKING_LINK_NAME = "RouteSettings"
        // Created once when the class loads, so every instance shares this id for the app run, but
        // it changes on each run.
        private val WIDGET_ID: UUID = UUID.randomUUID()
    }
}
