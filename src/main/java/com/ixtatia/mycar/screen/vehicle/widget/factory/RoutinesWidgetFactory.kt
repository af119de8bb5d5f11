/*
 * Shows the routines widget only when service id 821 is activated and the myAI feature toggle is
 * visible. Both results are passed to mHelper.mlw before they are combined. The widget's text is
 * fixed string resources, and only the expiry badge depends on runtime state.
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
import java.util.UUID

class RoutinesWidgetFactory(
    private val context: Context,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus is read as an empty list. The id here must match the one in
        // isServiceRunningOut, or the badge would track a different service from the visibility
        // check.
        val isActiveServiceId = carStatus.serviceIdStatus?.activatedServiceIds.orEmpty().containsAnyOf(
            821
        )
        val isVisibleFeature = featureVisibilityChecker.isFeatureVisible(FEATURE_MYAI)

        // The arguments are positional and no state check is passed, unlike the other factories,
        // which name servicesActive and featureToggleOn.
        mHelper.mlw(
            isActiveServiceId,
            isVisibleFeature,
            type = TAG
        )
        return isActiveServiceId && isVisibleFeature
    }

    override suspend fun create(carStatus: CarStatus): Widget =
        FeatureStatusWidget(
            title = context.getString(R.string.mystar_leafpage_routines_title),
            content = context.getString(R.string.mystar_home_widget_routines_subtitle),
            trackingLinkName = TRACKING_LINK_NAME,
            searchTags = context.getString(R.string.mystar_home_widget_myAI_routines_widget_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_routines,
            onUserInteractedCommandEvaluator = {
                Command.Navigation.LeafPage.Routines()
            },
            id = WIDGET_ID,
            testAutomationId = R.id.routines_widget
        )

    // 821 is the routines service id
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(821))

    companion object {
        private const val TAG = "RoutinesWidgetFactory"
        // This id is fixed for the life of the process, so repeated create calls give widgets with
        // the same id.
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "Routines"
        private const val FEATURE_MYAI = "ris-mystar-myai"
    }
}
