/*
 * Decides whether the sunroof tile appears, and builds it from the current sunroof status.
 * shouldShowWidget needs three flags to be true: the helper's verdict on the activated service
 * ids, the sunroof feature toggle, and the VVR visibility check for the sunroof type on the
 * vehicle status. create passes the sunroof status, command processor and context to
 * SunroofWidgetHelper and places its text and flags in a FeatureStatusWidget.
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

class SunroofWidgetFactory(
    private val sunroofWidgetHelper: SunroofWidgetHelper = SunroofWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vvrVisibility: VvrVisibility,
    private val mHelper: MHelper,
    private val context: Context,
    private val carCommandProcessor: CarCommandProcessor,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    companion object {
        private const val TAG = "SunroofWidgetFactory"
        private const val TRACKING_LINK_NAME = "Sunroof"

        /**
         * Made once per process by the companion object, so rebuilt widgets keep the same id
         * within a run.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }

    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(574))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isFeatureActivated = sunroofWidgetHelper
            .isServiceActive(carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList())
        val isFeatureVisible: Boolean =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof")
        val showWidget =
            vvrVisibility.checkForVvrVisibility(
                carStatus.vehicleStatus.vehicleStatus,
                VvrCheckType.SUNROOF
            )
        // Every flag is computed before the final check, so the VVR lookup runs even when the
        // service or the toggle has already failed.
        mHelper.mlw(isFeatureActivated, isFeatureVisible, showWidget, type = TAG)
        return isFeatureActivated && isFeatureVisible && showWidget
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val dynamicContent =
            sunroofWidgetHelper.evaluateDynamicContent(
                carStatus.vehicleStatus.sunroof,
                carCommandProcessor,
                context
            )
        return FeatureStatusWidget(
            context.getString(R.string.mycar_home_controlbar_sunroof_title),
            dynamicContent.value,
            TRACKING_LINK_NAME,
            dynamicContent.warningActive,
            dynamicContent.isInformation,
            context.getString(R.string.mystar_home_widget_sunroof_seo),
            isServiceRunningOut(),
            R.drawable.ic_shortcut_sunroof,
            { Command.Navigation.LeafPage.Sunroof() },
            WIDGET_ID,
            R.id.sun_roof_widget
        )
    }
}
