/*
 * Decides whether the car alarm widget appears and builds it from the vehicle status. To be shown,
 * three things must hold together: service 554 or 723 is active, VehicleAlarmWidgetHelper does not
 * judge the alarm state invalid, and the "ris-mycar-caralarm" toggle is visible. All three results
 * are also handed to mHelper.mlw before the decision is returned. create maps the status to
 * display text and a warning flag through the same helper and the WidgetViewMapper.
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
import java.util.UUID

/**
 * WidgetFactory for creating the vehicle alarm widget.
 */

internal class VehicleAlarmWidgetFactory(
    private val context: Context,
    private val vehicleAlarmWidgetHelper: VehicleAlarmWidgetHelper = VehicleAlarmWidgetHelper(),
    private val widgetViewMapper: WidgetViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * The badge checks only 554, while visibility also accepts 723, so a widget shown through 723
     * alone still takes its badge from the state of 554.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(554))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing service status is treated as an empty list, which gives false without a null
        // check further down.
        val hasValidService =
            (carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList())
                .containsAnyOf(554, 723)
        val hasInValidVehicleAlarmState = vehicleAlarmWidgetHelper.isAlarmStateInvalid(
            carStatus.vehicleStatus.vehicleStatus
        )
        val hasValidFeatureToggle = featureVisibilityChecker.isFeatureVisible("ris-mycar-caralarm")

        // Called on every visibility check. The alarm check is passed negated, so each of the
        // three arguments is true when its condition passes.
        mHelper.mlw(
            hasValidService,
            hasValidFeatureToggle,
            !hasInValidVehicleAlarmState,
            TAG
        )

        // All three must hold. For example, service 723 active and the toggle on but the alarm
        // state invalid gives false.
        return hasValidService && !hasInValidVehicleAlarmState && hasValidFeatureToggle
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val widgetContent = vehicleAlarmWidgetHelper.evaluateWidgetContent(
            carStatus.vehicleStatus.vehicleStatus,
            widgetViewMapper
        )
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_car_alarm_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            isInformation = widgetContent.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_car_alarm_seo),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.CarAlarm() },
            id = WIDGET_ID,
            iconResourceId = R.drawable.ic_shortcut_car_alarm,
            testAutomationId = R.id.vehicle_alarm_widget
        )
    }

    companion object {
        private const val TAG = "VehicleAlarmWidgetFactory"
        private const val TRACKING_LINK_NAME = "VehicleAlarm"
        /**
         * Created once per process, so the ID stays the same across repeated create calls.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
