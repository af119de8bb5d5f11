/*
 * Decides whether the vehicle lock tile appears, and builds it with text that follows the live
 * lock state. The service-ID check and the tile text are delegated to LockStatusWidgetHelper,
 * which the constructor creates by default but a caller may replace. shouldShowWidget needs an
 * active service, the vehicle-lock toggle and a passing VVR check on the current vehicle status.
 * create asks the helper for the value and flags, using carCommandProcessor so that a running lock
 * or unlock command takes precedence over the reported door state.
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

class LockStatusWidgetFactory(
    private val lockStatusWidgetHelper: LockStatusWidgetHelper = LockStatusWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carCommandProcessor: CarCommandProcessor,
    private val vvrVisibility: VvrVisibility,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Expiry is checked for ID 20 alone, while the helper also accepts 669 for activation.
     */
    override fun isServiceRunningOut(): Boolean = vehicleTabExpiringService.isServiceRunningOut(serviceIdList = listOf(20))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // Null service data becomes an empty list, which the helper turns into false.
        val isServiceActivated = lockStatusWidgetHelper.isServiceActive(
            carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()
        )
        val isFeatureAvailable = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock")
        // The VVR check runs even when the earlier flags are already false, so all three values
        // are available for mlw.
        val isTrackingCategoryActive =
                vvrVisibility.checkForVvrVisibility(
                    carStatus.vehicleStatus.vehicleStatus,
                    VvrCheckType.VEHICLE_LOCK
                )
        mHelper.mlw(isServiceActivated, isFeatureAvailable, isTrackingCategoryActive, TAG)
        return isServiceActivated && isFeatureAvailable && isTrackingCategoryActive
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // This is evaluated on every create call, so the text and flags match the car status and
        // command state at build time.
        val dynamicContent = lockStatusWidgetHelper.evaluateDynamicContent(
            carStatus,
            carCommandProcessor,
            context
        )
        // warningActive becomes isError, so an unlocked state or an unreadable lock state is shown
        // as an error.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_controlbar_vehiclelock_title),
            value = dynamicContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            isError = dynamicContent.warningActive,
            isInformation = dynamicContent.isInformation,
            information = context.getString(R.string.mystar_home_widget_vehiclelock_seo),
            isExpiringSoon = isServiceRunningOut(),
            iconResId = R.drawable.ic_shortcut_vehicle_lock,
            command = { Command.Navigation.LeafPage.VehicleLock() },
            id = WIDGET_ID,
            tourViewId = R.id.lock_status_widget
        )
    }

    companion object {

        private val WIDGET_ID = UUID.randomUUID()

        private const val TAG = "LockStatusWidgetFactory"

        private const val TRACKING_LINK_NAME = "LockStatus"
    }
}
