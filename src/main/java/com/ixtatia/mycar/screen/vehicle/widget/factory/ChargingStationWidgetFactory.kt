/*
 * Decides whether the charging-station tile appears on the vehicle tab and builds it.
 * shouldShowWidget needs an activated service ID and two feature flags. create fills a
 * FeatureStatusWidget from string resources and takes its badge from isServiceRunningOut.
 * Activation accepts either of two IDs, but the running-out check looks at only one of them.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

internal class ChargingStationWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val leafPageOpener: LeafPageOpener,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {
    override suspend fun shouldShowWidget(carStatus: CarStatus) =
        with(carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()) {
            val isChargingStationActivated = this.isAnyChargingStationServiceActive()
            // Both flags must be on, and && skips the second lookup when the first returns false.
            val isChargingStationVisible =
                featureVisibilityChecker.isFeatureVisible("ris-mystar-charging-stations-home-screen-widget") &&
                        featureVisibilityChecker.isFeatureVisible("ris-mystar-category-chargingstations")
            // Passes a fixed true in the slot where the collision factory passes its state check,
            // because this tile has no such check.
            mHelper.mlw(
                isChargingStationActivated,
                isChargingStationVisible,
                true,
                TAG
            )
            isChargingStationActivated && isChargingStationVisible
        }

    override suspend fun create(carStatus: CarStatus): Widget {
        // The navigation lambda reads geoCoordinateForStationSearch when it is invoked, not when
        // the widget is built, whereas hasBadge is evaluated once here.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_charging_stations_title),
            content = context.getString(R.string.mycar_home_widget_charging_stations_description),
            trackingLinkName = TRACKING_LINK_NAME,
            searchTags = context.getString(R.string.mystar_home_widget_charging_stations_seo),
            hasBadge=isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_charging_stations,
            onUserInteractedCommandEvaluator = {
                Command.Navigation.HomeTab.OpenChargingStationSearch(
                    leafPageOpener.geoCoordinateForStationSearch,
                    15.0
                )
            },
            id = WIDGET_ID,
            testAutomationId = R.id.charging_station_widget
        )
    }

    /**
     * A car activated only through 716 passes shouldShowWidget, but its badge still depends only
     * on 543.
     */
    override fun isServiceRunningOut() = vehicleTabExpiringService.isServiceRunningOut(
        listOf(543)
    )

    private fun List<Int>.isAnyChargingStationServiceActive(): Boolean = this.containsAnyOf(
        716,
        543
    )

    companion object {
        // Created once when the companion object is initialised, so all instances share this ID
        // within a process, and it changes on each start.
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "ChargingStation"
        private const val TAG = "ChargingStationWidgetFactory"
    }
}
