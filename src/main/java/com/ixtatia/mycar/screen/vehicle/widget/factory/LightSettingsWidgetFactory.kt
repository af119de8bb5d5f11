/*
 * Decides whether the light-settings tile appears on the vehicle tab, and builds it. Showing
 * requires three conditions at once: at least one of three light toggles visible, one of the
 * listed service IDs activated, and the light-settings group present in rcpFeatureManager's
 * available features. create turns the tile into a FeatureStatusWidget whose command opens the
 * grouped leaf page for lights. The expiry flag comes from isServiceRunningOut.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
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

class LightSettingsWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val rcpFeatureManager: RcpFeatureManager,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Expiry is checked for ID 538 only. This is a separate list from the IDs that gate visibility
     * in shouldShowWidget.
     */
    override fun isServiceRunningOut(): Boolean = vehicleTabExpiringService.isServiceRunningOut(serviceIdList = listOf(538))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // True when at least one of the three named toggles is visible.
        val isFeatureAvailable = featureVisibilityChecker.isFeatureWithAnyOfTogglesVisible(
            "ris-mystar-rcp-ambientlight",
            "ris-mystar-rcp-digitallight",
            "ris-mystar-rcp-lightsettings"
        )
        // Missing service data counts as not activated. Any one of 633, 634 or 680 is enough.
        val isServiceActivated = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(intArrayOf(633, 634, 680)) ?: false
        // This reads the flow's current value without suspending. A group that is published later
        // only counts on the next call to shouldShowWidget.
        val isGroupingAvailable = rcpFeatureManager.featuresAvailableFlow.value.contains(LeafPageGroup.LIGHT_SETTINGS)
        // This is constant true, so it is handed to mlw but never gates the result.
        val isTrackingEventAvailable = true
        // The grouping flag travels as an extra named pair next to the three standard flags, so it
        // is passed along even though mlw's fixed parameters have no slot for it.
        mHelper.mlw(
            isServiceActivated, isFeatureAvailable, isTrackingEventAvailable, TAG, listOf("rcpGroupLightSettingsAvailable" to isGroupingAvailable)
        )
        return isFeatureAvailable && isServiceActivated && isGroupingAvailable
    }

    override suspend fun create(carStatus: CarStatus): Widget = FeatureStatusWidget(
        title = context.getString(R.string.mycar_home_widget_light_settings_title),
        value = context.getString(R.string.mycar_home_widget_light_settings_description),
        trackingLinkName = TRACKING_LINK_NAME,
        information = context.getString(R.string.mystar_home_widget_light_settings_widget_seo),
        isExpiringSoon = isServiceRunningOut(),
        iconResId = R.drawable.ic_shortcut_rcp_light_settings,
        command = {
            Command.Navigation.LeafPage.GroupedRcpLeafPage(
                type = GroupedRcpType.GROUP_LIGHTS_SETTINGS
            )
        },
        id = WIDGET_ID,
        tourViewId = R.id.light_settings_widget
    )

    companion object {

        private const val TAG = "LightSettingsWidgetFactory"

        // Created once per process, so all light-settings widgets share this ID until the app
        // restarts.
        private val WIDGET_ID = UUID.randomUUID()

        private const val TRACKING_LINK_NAME = "LightSettings"
    }
}
