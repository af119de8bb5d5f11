/*
 * Decides whether the park-damage tile appears and builds it from the vehicle's state.
 * shouldShowWidget needs one of two activated service IDs, the parking-damage feature flag and a
 * state accepted by CollisionParkDamageWidgetHelper. create asks the same helper for the content
 * text and for the warning and information flags. The helper defaults to a new instance when none
 * is passed, and the badge follows isServiceRunningOut, which checks only ID 554.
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

internal class CollisionParkDamageWidgetFactory(
    private val context: Context,
    private val collisionParkDamageWidgetHelper: CollisionParkDamageWidgetHelper = CollisionParkDamageWidgetHelper(),
    private val widgetViewMapper:WidgetViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory
{
    // A null service-ID status becomes an empty list, so the ID check below runs against no IDs
    // instead of failing on null.
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean =
        with(carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()) {
            val isCollisionParkDamageServiceActive = this.containsAnyOf(
                554,
                723
            )
            val isCollisionParkDamageVisible = featureVisibilityChecker.isFeatureVisible(
                "ris-mycar-parkingdamagedetection"
            )

     // All three values are computed before they are combined, so each one reaches mlw even when
     // an earlier one is already false.
     val isStatusValid = collisionParkDamageWidgetHelper.isStateValid(carStatus.vehicleStatus.vehicleStatus)

            mHelper.mlw(
                isCollisionParkDamageServiceActive,
                isCollisionParkDamageVisible,
                isStatusValid,
                TAG
            )

        isCollisionParkDamageServiceActive && isCollisionParkDamageVisible && isStatusValid
    }

    override fun isServiceRunningOut() = vehicleTabExpiringService.isServiceRunningOut(
        listOf(554)
    )

    override suspend fun create(carStatus: CarStatus): Widget {
        // Reads the same nested vehicleStatus.vehicleStatus that shouldShowWidget validated, and
        // maps it through widgetViewMapper into the text and the two flags passed below.
        val collisionParkDamageWidgetContent = collisionParkDamageWidgetHelper.evaluateValues( carStatus.vehicleStatus.vehicleStatus,widgetViewMapper)
        // The tap command carries no data from carStatus, and only the badge depends on service
        // expiry.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_parking_damage_title),
            content = collisionParkDamageWidgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = collisionParkDamageWidgetContent.warningActive,
            isInformation = collisionParkDamageWidgetContent.isInformation,
            hasBadge =isServiceRunningOut(),
            iconResourceId = R.drawable.ic_collision,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.ParkDamage() },
            id = WIDGET_ID,
            testAutomationId = R.id.collision_park_damage_widget
        )
    }

    companion object {
        /**
         * Generated once per process when the companion object is initialised, so every instance
         * shares this ID until the next start.
         */
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "CollisionParkDamage"
        private const val TAG = "CollisionParkDamageWidgetFactory"
    }
}
