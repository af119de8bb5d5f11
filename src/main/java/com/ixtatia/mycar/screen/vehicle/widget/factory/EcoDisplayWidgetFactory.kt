/*
 * Decides whether the eco tile is shown, and builds it in one of two forms. shouldShowWidget
 * combines the helper's service-ID and feature-toggle checks with a VVR visibility check of type
 * ECO. create then picks Eco Home when service ID 631 is activated and Eco Score otherwise,
 * choosing the title, icon and tap target together. The content text comes from the helper's eco
 * score formatting, and the badge from the expiring service for service IDs 631 and 21.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class EcoDisplayWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ecoDisplayWidgetHelper: EcoDisplayWidgetHelper = EcoDisplayWidgetHelper(),
    private val widgetViewMapper: WidgetViewMapper,
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        return vehicleTabExpiringService.isServiceRunningOut(listOf(631, 21))
    }

    /**
     * All three checks run before logging so that mlw receives every flag. The widget is shown
     * only when all three are true.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isServiceActive = ecoDisplayWidgetHelper.isServiceActive(carStatus)
        val isFeatureToggleOn = ecoDisplayWidgetHelper.isFeatureToggleOn(launchDarklyRepository)
        val isVehicleCapable = featureVisibilityChecker.checkForVvrVisibility(
            carStatus.vehicleStatus.vehicleStatus,
            VvrCheckType.ECO
        )

        mHelper.mlw(isServiceActive, isFeatureToggleOn, isVehicleCapable, TAG)

        return isServiceActive && isFeatureToggleOn && isVehicleCapable
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // Starts as EcoScore and is reassigned only in the Eco Home branch. The lambda passed
        // below returns whatever this holds, which no longer changes once create returns.
        var desiredNavigation: Command.Navigation.LeafPage = Command.Navigation.LeafPage.EcoScore()
        val icon: Int
        val titleRes: Int
        when {
            // Example: activated IDs [21] pass the helper's service check but fail this one,
            // giving the Eco Score title, icon and navigation. [631, 21] gives Eco Home.
            isEcoHomeActive(carStatus) -> {
                desiredNavigation = Command.Navigation.LeafPage.EcoHome()
                icon = R.drawable.ic_shortcut_eco_home
                titleRes = R.string.mystar_home_widget_eco_home_title
            }
            else -> {
                icon = R.drawable.ic_shortcut_eco_score
                titleRes = R.string.mystar_home_widget_eco_score_title
            }
        }

        // evaluateWidgetContent returns a WidgetContent, and only its value is used as the tile
        // text.
        return FeatureStatusWidget(
            title = context.getString(titleRes),
            content = ecoDisplayWidgetHelper.evaluateWidgetContent(
                carStatus.vehicleStatus.vehicleStatus,
                widgetViewMapper
            ).value,
            trackingLinkName = TRACKING_LINK_NAME,
            id = WIDGET_ID,
            iconResourceId = icon,
            onUserInteractedCommandEvaluator = { desiredNavigation },
            searchTags = context.getString(R.string.mystar_home_widget_eco_home_seo),
            hasBadge = isServiceRunningOut(),
            testAutomationId = R.id.eco_display_widget
        )
    }

    private fun isEcoHomeActive(carStatus: CarStatus): Boolean {
        // Unlike the helper's check, this looks only for 631. A null serviceIdStatus or a null
        // list yields false, which means Eco Score.
        return carStatus.serviceIdStatus?.activatedServiceIds?.contains(631) ?: false
    }

    companion object {
        private const val TRACKING_LINK_NAME = "EcoDisplay"
        /**
         * Created once at companion initialisation, so all eco widgets share one ID within a
         * process.
         */
        private val WIDGET_ID = UUID.randomUUID()
        private const val TAG = "EcoDisplayWidgetFactory"
    }
}
