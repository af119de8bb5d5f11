/*
 * Decides whether the vehicle finder widget is shown, and builds it. shouldShowWidget needs three
 * checks to pass: service 576 must be active (VehicleSearchWidgetHelper checks this), the
 * "ris-mycar-vehiclefinder" toggle must be on, and the vehicle status must pass the VVR check. It
 * hands all three results to mHelper.mlw. create takes its text from the helper, based on whether
 * vehicleDataProvider has a valid position, and a tap on the widget opens the vehicle location.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import java.util.UUID

/**
 * The helper has a default instance, so callers pass it only when substituting another one. Every
 * other dependency must be supplied.
 */
class VehicleSearchWidgetFactory(
    private val vehicleSearchWidgetHelper: VehicleSearchWidgetHelper = VehicleSearchWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleDataProvider: VehicleDataProvider,
    private val vvrVisibility: VvrVisibility,
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val mHelper: MHelper,
    private val context: Context
) : ExpirableWidgetFactory {

    /**
     * Uses the same id, 576, that VehicleSearchWidgetHelper.isServiceActive checks, so the badge
     * and the visibility test refer to one service.
     */
    override fun isServiceRunningOut(): Boolean {
        // 576: service id of the vehicle finder
        return vehicleTabExpiringService.isServiceRunningOut(listOf(576))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing serviceIdStatus becomes an empty list, so the check still runs instead of
        // being skipped.
        val serviceActive =
            vehicleSearchWidgetHelper.isServiceActive(carStatus.serviceIdStatus?.activatedServiceIds ?: listOf())
        val featureVisible = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclefinder")
        val vvrVisible = vvrVisibility.checkForVvrVisibility(
            status = carStatus.vehicleStatus.vehicleStatus,
            vvrCheckType = VvrCheckType.NONE
        )

        // All three values are computed before this call, so each one is passed even when an
        // earlier one is already false.
        mHelper.mlw(
            servicesActive = serviceActive,
            featureToggleOn = featureVisible,
            stateValid = vvrVisible,
            type = TAG
        )
        return serviceActive && featureVisible && vvrVisible
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val dynamicWidgetContent =
            vehicleSearchWidgetHelper.evaluateDynamicContent(vehicleDataProvider, context)

        // hasBadge is fixed when the widget is built. The tap lambda reads positionIfValid only
        // when the user interacts, so the position passed may differ from the one that chose the
        // text, and may be null.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_shortcut_item_vehicle_finder_title),
            content = dynamicWidgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = dynamicWidgetContent.warningActive,
            isInformation = dynamicWidgetContent.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_vehicle_finder_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_vehicle_finder,
            onUserInteractedCommandEvaluator = {
                Command.Navigation.HomeTab.OpenVehicleLocation(
                    vehicleDataProvider.positionIfValid
                )
            },
            id = WIDGET_ID,
            testAutomationId = R.id.vehicle_search_widget
        )
    }

    companion object {
        private const val TRACKING_LINK_NAME = "VehicleSearch"
        private const val TAG = "VehicleSearchWidgetFactory"
        /**
         * Created once per process when the companion initialises, so every widget from create
         * shares one id until the app restarts.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
