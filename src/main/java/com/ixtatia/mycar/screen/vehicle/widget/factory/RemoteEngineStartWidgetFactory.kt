/*
 * Decides whether the remote engine start widget is shown and builds it. shouldShowWidget needs
 * three things: an activated service id, a visible feature toggle and a passing engine VVR check
 * on the vehicle status. All three results go to mHelper.mlw before they are combined. create gets
 * its text and flags from RemoteEngineStartWidgetHelper and sets a badge when the same service id
 * is running out.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class RemoteEngineStartWidgetFactory(
    private val remoteEngineStartWidgetHelper: RemoteEngineStartWidgetHelper = RemoteEngineStartWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carCommandProcessor: CarCommandProcessor,
    private val vvrVisibility: VvrVisibility,
    private val mHelper: MHelper,
    private val context: Context,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus becomes an empty id list, so a car with no service data is
        // checked as having no activated services.
        val serviceActive = remoteEngineStartWidgetHelper.isServiceActive(carStatus.serviceIdStatus?.activatedServiceIds.orEmpty())
        val featureVisible = featureVisibilityChecker.isFeatureVisible(FEATURE_ENGINE)
        val visibleVvr = vvrVisibility.checkForVvrVisibility(
            carStatus.vehicleStatus.vehicleStatus,
            VvrCheckType.ENGINE
        )

        // All three checks are stored in locals before this call, so each one runs and is reported
        // even when an earlier one is false.
        mHelper.mlw(
            servicesActive = serviceActive,
            featureToggleOn = featureVisible,
            stateValid = visibleVvr,
            type = TAG
        )

        return serviceActive && featureVisible && visibleVvr
    }

    override suspend fun create(carStatus: CarStatus): Widget =
        remoteEngineStartWidgetHelper.evaluateDynamicContent(carCommandProcessor, carStatus.vehicleStatus.vehicleStatus, context).let {
            FeatureStatusWidget(
                title = context.getString(R.string.mycar_home_controlbar_engine_title),
                content = it.value,
                trackingLinkName = TRACKING_LINK_NAME,
                warningActive = it.warningActive,
                isInformation = it.isInformation,
                searchTags = context.getString(R.string.mystar_home_widget_engine_seo),
                hasBadge = isServiceRunningOut(),
                iconResourceId = R.drawable.ic_shortcut_ignition,
                onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.Engine() },
                id = WIDGET_ID,
                testAutomationId = R.id.remote_engine_start_widget
            )
        }

    // 587 is the remote engine start service id
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(587))

    companion object {
        private const val TAG = "RemoteEngineStartWidgetFactory"
        // This id is generated once when the companion is initialized, so all widgets built in one
        // process share it, but it differs between app launches.
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "RemoteEngineStart"
        private const val FEATURE_ENGINE = "ris-mycar-remoteengine"
    }
}
