/*
 * Decides whether the wash-and-pay widget is shown, and builds it. shouldShowWidget requires the
 * "ris-mystar-wash-and-pay-vehicle-tab-widget" toggle and service 932 among the activated ids, and
 * passes both results to mHelper.mlw. The same id drives the expiry badge. A tap opens a wash
 * station search around a coordinate taken from LeafPageOpener.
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

class WashAndPayWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val leafPageOpener: LeafPageOpener,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // 932: service id of wash and pay
        return vehicleTabExpiringService.isServiceRunningOut(listOf(932))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isVisible =
            featureVisibilityChecker.isFeatureVisible("ris-mystar-wash-and-pay-vehicle-tab-widget")
        // A missing serviceIdStatus or id list becomes false, so the widget is hidden instead of
        // the check failing.
        val serviceActive = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(
            intArrayOf(932)
        ) ?: false
        // stateValid is always true because no vehicle state is checked here.
        mHelper.mlw(
            servicesActive = serviceActive,
            featureToggleOn = isVisible,
            stateValid = true,
            type = TAG
        )
        return isVisible && serviceActive
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // hasBadge is decided when the widget is built. The tap lambda reads
        // geoCoordinateForStationSearch only when the user interacts, so it uses the coordinate
        // current at that moment. The map opens at zoom level 15.0.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_wash_and_pay_title),
            content = context.getString(R.string.mycar_home_widget_wash_and_pay_description),
            trackingLinkName = TRACKING_LINK_NAME,
            iconResourceId = R.drawable.ic_widget_wash_and_pay,
            searchTags = context.getString(R.string.mystar_home_widget_wash_and_pay_seo),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = {
                Command.Navigation.HomeTab.OpenWashStationSearch(
                    aroundPoi = leafPageOpener.geoCoordinateForStationSearch,
                    withZoomLevel = 15.0
                )
            },
            id = WIDGET_ID,
            testAutomationId = R.id.wash_and_pay_widget
        )
    }

    companion object {
        private const val TRACKING_LINK_NAME = "WashAndPay"
        private const val TAG = "WashAndPayWidgetFactory"
        /**
         * Created once per process, so repeated create calls give their widgets the same id.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
