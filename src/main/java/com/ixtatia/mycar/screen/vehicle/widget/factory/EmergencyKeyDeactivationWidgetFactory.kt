/*
 * Builds the emergency key deactivation widget for the vehicle tab and decides whether it appears.
 * shouldShowWidget combines three checks: an activated service id, a feature-visibility switch and
 * the key-line state from EmergencyKeyDeactivationWidgetHelper. create asks the same helper for
 * the text, warning flag and icon, and takes strings from the Context.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import java.util.UUID

class EmergencyKeyDeactivationWidgetFactory(
    private val widgetHelper: EmergencyKeyDeactivationWidgetHelper = EmergencyKeyDeactivationWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val mHelper: MHelper,
    private val context: Context,
    private val widgetViewMapper: WidgetViewMapper,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // create feeds this result into hasBadge, so the expiring service is queried again each
        // time a widget is built.
        return vehicleTabExpiringService.isServiceRunningOut(listOf(748))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // If serviceIdStatus or its id list is null, an empty list is used, so the check yields
        // false instead of throwing.
        val isKeyLineActivationServiceIdActive =
            carStatus.serviceIdStatus?.activatedServiceIds.orEmpty()
                .containsAnyOf(748)

        val isKeyLineActivationFeatureVisible =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-key-activation")

        val isKeyDeactivationStateInvalid =
            widgetHelper.isStateInvalid(carStatus.vehicleStatus.vehicleStatus)

        // All three conditions go to mHelper.mlw with TAG before the result is returned. The
        // invalid flag is passed negated, in the same sense as the return expression.
        mHelper.mlw(
            isKeyLineActivationServiceIdActive,
            isKeyLineActivationFeatureVisible,
            isKeyDeactivationStateInvalid.not(),
            TAG
        )

        // The widget shows only when all three hold. For example, an active service id and a
        // visible feature still yield false when the key-line property is invalid.
        return isKeyLineActivationServiceIdActive && isKeyDeactivationStateInvalid.not() && isKeyLineActivationFeatureVisible
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val content = widgetHelper.evaluateValues(
            carStatus.vehicleStatus.vehicleStatus,
            widgetViewMapper
        )
        return FeatureStatusWidget(
            title = context.getString(R.string.mystar_home_widget_remotekey_title),
            content = content.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = content.warningActive,
            isInformation = content.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_remotekey_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = widgetHelper.getRemoteKeyDeactivationIcon(vehicleCapabilitiesProvider),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.RemoteKeyDeactivation() },
            id = WIDGET_ID,
            testAutomationId = R.id.emergency_key_deactivation_widget,
        )
    }

    companion object {
        private const val TAG = "EmergencyKeyDeactivationWidgetFactory"
        private const val TRACKING_LINK_NAME = "EmergencyKeyDeactivation"
        /**
         * This id is created once, when the companion object is initialised. Every widget this
         * factory builds shares it within a process run, and it differs between runs.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }

}
