/*
 * Builds the windows feature-status widget for the vehicle tab and decides whether it is shown.
 * shouldShowWidget requires three checks to pass together: an activated service ID, the
 * "ris-mycar-windows" feature flag and the VVR visibility check for windows. create delegates the
 * displayed text and warning state to WindowsWidgetHelper, which prefers a running windows command
 * over the reported vehicle status. The badge reflects whether the windows services are running
 * out.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

/**
 * WindowsWidgetHelper is the only dependency with a default, so it can be replaced when other
 * behaviour is needed.
 */
class WindowsWidgetFactory(
    private val windowsWidgetHelper: WindowsWidgetHelper = WindowsWidgetHelper(),
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val vvrVisibility: VvrVisibility,
    private val mHelper: MHelper,
    private val context: Context,
    private val carCommandProcessor: CarCommandProcessor,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Only IDs 574 and 635 are checked here. The IDs that isServiceActive also accepts, 554 and
     * 723, do not affect the badge.
     */
    override fun isServiceRunningOut(): Boolean {
        // Service IDs of the windows feature
        return vehicleTabExpiringService.isServiceRunningOut(listOf(574, 635))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing serviceIdStatus becomes an empty list, so the service check fails and the
        // widget stays hidden.
        val isServiceActive = windowsWidgetHelper.isServiceActive(carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList())
        // All three checks are evaluated before the return rather than short-circuited, so the
        // flag and VVR lookups run even when the service check already failed.
        val engineeringFlagIsActive = launchDarklyRepository.isFeatureActive("ris-mycar-windows")
        val checkForVvrVisibility = vvrVisibility.checkForVvrVisibility(carStatus.vehicleStatus.vehicleStatus, VvrCheckType.WINDOWS)
        // The three individual results are handed to mHelper.mlw under TAG before being combined.
        mHelper.mlw(isServiceActive, engineeringFlagIsActive, checkForVvrVisibility, type = TAG)

        // Example: activated IDs [554] with the flag on and VVR visible gives true, even though
        // neither windows ID is present.
        return isServiceActive && engineeringFlagIsActive && checkForVvrVisibility
    }

    /**
     * create is called independently of shouldShowWidget, so any gating has to happen at the call
     * site.
     */
    override suspend fun create(carStatus: CarStatus): Widget {
        // The content is recomputed on every call, so a command that starts or finishes shows up
        // on the next create.
        val widgetContent = windowsWidgetHelper.evaluateDynamicContent(carCommandProcessor, context, carStatus.vehicleStatus.vehicleStatus, vehicleInfoChecker)

        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_controlbar_windows_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            isInformation = widgetContent.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_windows_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_windows,
            onUserInteractedCommandEvaluator = {
                Command.Navigation.LeafPage.Windows()
            },
            id = WIDGET_ID,
            testAutomationId = R.id.windows_widget
        )
    }

    companion object {
        private const val TAG = "WindowsWidgetFactory"
        /**
         * The ID is generated once, when the companion object is initialised. It stays the same
         * for every widget created in this process but changes on each launch.
         */
        private val WIDGET_ID: UUID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "Windows"
    }
}
