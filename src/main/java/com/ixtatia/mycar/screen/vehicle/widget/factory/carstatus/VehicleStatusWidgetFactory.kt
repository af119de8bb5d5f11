/*
 * Builds the vehicle access widget for the vehicle tab and decides whether it appears.
 * shouldShowWidget needs both the feature toggle and at least one activated service, as judged by
 * the helper. create asks the helper for the text and the warning flag, then fills a
 * FeatureStatusWidget whose badge shows whether a listed service is running out. The helper holds
 * both lists of service ids, and both steps read the same CarStatus.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class VehicleStatusWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val context: Context,
    private val widgetHelper: VehicleStatusWidgetHelper,
    private val mHelper: MHelper
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        return widgetHelper.isServiceRunningOut()
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isVisibilityVehicleStatusEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess")
        // A missing service status is treated as having no activated services, so the widget stays
        // hidden.
        val activatedServices = carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()
        val areServicesActivated = widgetHelper.areServicesActivated(activatedServices)

        mHelper.mlw(areServicesActivated, isVisibilityVehicleStatusEnabled, true, TAG)

        return isVisibilityVehicleStatusEnabled && areServicesActivated
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // When this toggle is on and the car reports a WARNING_2 thermal propagation state, the
        // helper shows that warning instead of the access state.
        val vehicleThermalPropagationFeatureEnabled = featureVisibilityChecker.isFeatureVisible("ris-mystar-thermal-propagation")

        val widgetContent = widgetHelper.evaluateWidgetContent(vehicleThermalPropagationFeatureEnabled, carStatus)

        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_vehicleaccess_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            id = WIDGET_ID,
            searchTags = context.getString(R.string.mystar_home_widget_vehicleaccess_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_vehicle_access,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.VehicleAccess() },
            testAutomationId = R.id.vehicle_status_widget
        )
    }

    companion object {

        /**
         * The id is random per process but shared by every instance of this factory, because it
         * lives in the companion object, so the widget keeps one id while the app runs.
         */
        private val WIDGET_ID: UUID = UUID.randomUUID()

        private const val TRACKING_LINK_NAME = "VehicleAccess"

        private const val TAG = "VehicleAccessWidgetFactory"
    }
}
