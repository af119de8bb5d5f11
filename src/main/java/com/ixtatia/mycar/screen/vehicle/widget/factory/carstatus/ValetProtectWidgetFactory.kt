/*
 * Decides whether the valet protect widget appears and fills in its text. The widget shows only
 * when the "ris-mycar-valetprotect" feature flag is visible and `ValetProtectWidgetHelper` finds
 * service id 655 among the car's activated services. `create` takes its activated or deactivated
 * text from the helper's repository lookup by vehicle identifier. It also sets the badge from the
 * expiring-service check for the same id 655, and a tap always navigates to the valet protect leaf
 * page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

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
import java.util.UUID

class ValetProtectWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val context: Context,
    private val widgetHelper: ValetProtectWidgetHelper,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Re-evaluated on each `create`, so the badge reflects the expiring service at build time.
     */
    override fun isServiceRunningOut(): Boolean = vehicleTabExpiringService.isServiceRunningOut(listOf(655))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null `serviceIdStatus` yields an empty list, which makes the service check false and
        // hides the widget.
        val carHasValetProtectService = widgetHelper.areServicesActivated(carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList())
        val valetProtectEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-valetprotect")

        // This widget has no capability check, so the third flag passed is a constant `true`.
        mHelper.mlw(carHasValetProtectService, valetProtectEnabled, true, TAG)

        return valetProtectEnabled && carHasValetProtectService
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val widgetData: String = widgetHelper.evaluateWidgetContent(carStatus.vehicleStatus.vehicleStatus)
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_valet_protect_title),
            content = widgetData,
            hasBadge = isServiceRunningOut(),
            trackingLinkName = TRACKING_LINK_NAME,
            searchTags = context.getString(R.string.mystar_home_widget_valet_protect_seo),
            iconResourceId = R.drawable.ic_shortcut_valet_protect,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.ValetProtect() },
            id = WIDGET_ID,
            testAutomationId = R.id.valet_protect_widget
        )
    }

    companion object {
        /**
         * Created once per process when the companion object initialises, and shared by every
         * widget this factory builds.
         */
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "ValetProtect"
        private const val TAG = "ValetProtectWidgetFactory"
    }
}
