/*
 * Decides whether the vehicle settings widget is shown, and builds it. shouldShowWidget requires
 * three things: the "ris-mystar-rcp-vehiclesettings" toggle, at least one of service ids 633, 634
 * or 680 activated, and LeafPageGroup.VEHICLE_SETTINGS among the RCP feature manager's available
 * features. It passes the results to mHelper.mlw. The badge queries VehicleTabExpiringService with
 * id 538, and a tap navigates to the vehicle settings leaf page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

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
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class VehicleSettingsWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val rcpFeatureManager: RcpFeatureManager,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // Checks a different id (538) from the activation ids in shouldShowWidget, so the badge
        // and the visibility test use separate id lists.
        return vehicleTabExpiringService.isServiceRunningOut(listOf(538))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val featureVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-rcp-vehiclesettings")
        // any of these activated service ids enables the vehicle settings
        val serviceActive = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(
            intArrayOf(633, 634, 680)
        ) ?: false
        // Reads the flow's current value once. An update that arrives after this call does not
        // change the result until shouldShowWidget runs again.
        val rcpGroupVehicleAvailable = rcpFeatureManager.featuresAvailableFlow.value.contains(
            LeafPageGroup.VEHICLE_SETTINGS
        )

        // stateValid is always true here because no vehicle-state check is made. The RCP result is
        // passed separately as a named additional check.
        mHelper.mlw(
            servicesActive = serviceActive,
            featureToggleOn = featureVisible,
            stateValid = true,
            type = TAG,
            additionalChecks = listOf("rcpGroupVehicleSettingsAvailable" to rcpGroupVehicleAvailable)
        )

        // A missing serviceIdStatus or id list makes serviceActive false through the elvis
        // fallback, so the widget stays hidden.
        return featureVisible && serviceActive && rcpGroupVehicleAvailable
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // Title, text and icon are fixed. Only hasBadge varies, and it is taken from
        // isServiceRunningOut at build time.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_vehicle_settings_title),
            content = context.getString(R.string.mycar_home_widget_vehicle_settings_description),
            trackingLinkName = TRACKING_LINK_NAME,
            iconResourceId = R.drawable.ic_shortcut_rcp_vehicle_settings,
            searchTags = context.getString(R.string.mystar_home_widget_vehicle_settings_widget_seo),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.VehicleSettings },
            id = WIDGET_ID,
            testAutomationId = R.id.vehicle_settings_widget
        )
    }

    companion object {
        private const val TRACKING_LINK_NAME = "VehicleSettings"
        private const val TAG = "VehicleSettingsWidgetFactory"
        private val WIDGET_ID = UUID.randomUUID()
    }
}
