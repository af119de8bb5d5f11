/*
 * Shows the car monitoring widget when either service 882 or 883 is activated, either of two
 * monitoring toggles is visible, and the head unit is GEN20_XI3. The head unit check is reported
 * to mHelper.mlw as an extra named check, and the state flag is fixed to true. create builds fixed
 * content with warning and information off and a badge for the same two ids.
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
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import java.util.UUID

/**
 * To evaluate the widget present in car status and return required widget
 */
class SnapshotsWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val capabilitiesProvider: VehicleCapabilitiesProvider,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus counts as no activated ids. The ids in isActiveService and
        // isServiceRunningOut must stay in sync.
        val activeService = isActiveService(carStatus)
        // Both toggle keys are passed together, so visibility depends on the pair rather than on a
        // single FEATURE constant.
        val visibleFeature =
            featureVisibilityChecker
                .isFeatureWithAnyOfTogglesVisible(
                    "ris-mystar-car-interior-monitoring-feature",
                    "ris-mystar-car-exterior-monitoring-feature"
                )

        // This is an exact equality check, so any other head unit type, including a null one,
        // hides the widget.
        val hasVehicleCapability = capabilitiesProvider.headUnitType == CapabilityHeadUnitType.GEN20_XI3

        // stateValid is always true here because this widget has no vehicle state check.
        mHelper.mlw(
            servicesActive = activeService,
            featureToggleOn = visibleFeature,
            stateValid = true,
            type = TAG,
            additionalChecks = listOf("hasVehicleCapability" to hasVehicleCapability)
        )

        return activeService && visibleFeature && hasVehicleCapability
    }

    /**
     * No return type is declared, so the inferred type is FeatureStatusWidget, which still
     * satisfies the Widget override.
     */
    override suspend fun create(carStatus: CarStatus) =
        FeatureStatusWidget(
            title = context.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_widget_title),
            content = context.getString(R.string.mystar_widget_urban_guard_car_monitoring_status_active),
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = false,
            isInformation = false,
            searchTags = context.getString(R.string.mystar_home_widget_urban_guard_monitoring_widget_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_car_monitoring,
            onUserInteractedCommandEvaluator = {
                Command.Navigation.LeafPage.CarMonitoring()
            },
            id = WIDGET_ID,
            testAutomationId = R.id.car_monitoring_widget
        )

    // 882 and 883 are the car monitoring service ids
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(
            listOf(
                882,
                883
            )
        )

    /**
     * To evaluate if the Snapshot(Urban Guard) is active from car status
     * @param carStatus contains car status and active service ids
     * @return true if active service is present
     */
    private fun isActiveService(carStatus: CarStatus): Boolean =
        carStatus.serviceIdStatus?.activatedServiceIds.orEmpty().containsAnyOf(
            882,
            883
        )

    companion object {
        // This id is generated once per process and shared by every snapshots widget built.
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "Snapshots"
        private const val TAG = "SnapshotsWidgetFactory"
    }
}
