/*
 * Builds the energizing coach widget for the vehicle tab and decides whether it appears.
 * shouldShowWidget requires both an activated service id and an active feature flag. create
 * ignores carStatus and takes the title, description and warning state from
 * EnergizingCoachWidgetHelper, which reads health-data permissions. The badge comes from
 * isServiceRunningOut.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class EnergizingCoachWidgetFactory(
    private val featureFlagsManager: ActiveFeatureFlagsManager,
    private val mHelper: MHelper,
    private val widgetHelper: EnergizingCoachWidgetHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // create calls this each time it runs, so the badge reflects the expiring service at the
        // moment the widget is built.
        return vehicleTabExpiringService.isServiceRunningOut(listOf(23))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // If serviceIdStatus or its id list is null, the check falls back to false, so missing
        // data hides the widget.
        val isServiceIdActive =
            carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(649)
                ?: false

        val isFeatureFlagActive =
            featureFlagsManager.isFeatureActive("ris-mystar-energizing-vehicle-tab-widget")

        // Both conditions are passed to mHelper.mlw, with TAG given as type, before the combined
        // result is returned.
        mHelper.mlw(isServiceIdActive, isFeatureFlagActive, type = TAG)

        return isServiceIdActive && isFeatureFlagActive
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        return FeatureStatusWidget(
            title = widgetHelper.getWidgetTitleText(),
            content = widgetHelper.getDescriptionText(),
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetHelper.isWarning(),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.EnergizingCoach() },
            id = WIDGET_ID,
            iconResourceId = R.drawable.ic_widget_energizing_coach,
            testAutomationId = R.id.energizing_coach_widget
        )
    }

    companion object {
        private const val TAG = "EnergizingCoachWidgetFactory"
        private const val TRACKING_LINK_NAME = "EnergizingCoach"
        /**
         * This id is random per process and shared by every widget this factory builds until the
         * process restarts.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
