/*
 * Decides whether the speed alert or speed fence tile appears on the vehicle tab, and builds it.
 * shouldShowWidget requires three things: an activated service id, a remote feature toggle chosen
 * by which of the two ids is present, and a speed alert state that is not invalid. create passes
 * the text and warning flag work to SpeedAlertWidgetHelper and wraps the result in a
 * FeatureStatusWidget, along with the current isServiceRunningOut value.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class SpeedAlertOrSpeedFenceWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val context: Context,
    private val speedAlertWidgetHelper: SpeedAlertWidgetHelper = SpeedAlertWidgetHelper(),
    private val widgetViewMapper: WidgetViewMapper,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    companion object {
        private const val TAG = "SpeedAlertOrSpeedFenceWidgetFactory"
        private const val TRACKING_LINK_NAME = "SpeedAlertOrSpeedFence"

        /**
         * Generated once when the companion object is initialised, so every widget built in the
         * same process shares this id, while a new process gets a different one.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }

    /**
     * Asks the expiring service about id 580 only, and the result is read again on every create
     * call.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(
            listOf(
                580
            )
        )

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus becomes an empty list, which makes the presence check false and
        // hides the widget.
        val carServiceIdList = carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()
        // 580 = speed alert, 672 = speed fence
        val isFeatureSpeedAlertServicePresent = carServiceIdList.containsAnyOf(
            580,
            672
        )
        // The toggle key depends on the id list, so a car with both ids is gated by the speed
        // fence toggle.
        val isFeatureSpeedAlertFeatureVisible =
            featureVisibilityChecker.isFeatureVisible(getFeatureToggle(carServiceIdList))
        // All three flags are computed before they are combined, so the repository is queried even
        // when the service is absent.
        val isSpeedAlertStateInvalid = speedAlertWidgetRepository
            .getSpeedAlertState(carStatus.vehicleStatus.vehicleStatus)
            .isInvalid

        mHelper.mlw(
            isFeatureSpeedAlertServicePresent,
            isFeatureSpeedAlertFeatureVisible,
            !isSpeedAlertStateInvalid,
            type = TAG
        )
        return isFeatureSpeedAlertServicePresent &&
            isFeatureSpeedAlertFeatureVisible &&
            !isSpeedAlertStateInvalid
    }

    /**
     * Speed fence wins when present: [580, 672] and [672] give the speed fence key, while [580] or
     * an empty list give the speed alert key.
     */
    private fun getFeatureToggle(carServiceIdList: List<Int>): String =
        when (carServiceIdList.contains(672)) {
            true -> "ris-mycar-speedfence"
            false -> "ris-mycar-speedalert"
        }

    override suspend fun create(carStatus: CarStatus): Widget {
        val dynamicContent = speedAlertWidgetHelper.evaluateValues(
            carStatus.vehicleStatus.vehicleStatus,
            widgetViewMapper, speedAlertWidgetRepository
        )
        return FeatureStatusWidget(
            context.getString(R.string.mystar_home_widget_speed_alert_title),
            dynamicContent.value,
            TRACKING_LINK_NAME,
            dynamicContent.warningActive,
            dynamicContent.isInformation,
            context.getString(R.string.mystar_home_widget_speed_alert_seo),
            isServiceRunningOut(),
            R.drawable.ic_shortcut_speed_alert,
            { Command.Navigation.LeafPage.SpeedAlert() },
            WIDGET_ID,
            R.id.speed_alert_widget
        )
    }
}
