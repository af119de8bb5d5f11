/*
 * Decides whether the tire pressure widget appears and builds it from the current car status.
 * `shouldShowWidget` needs three conditions to be true: the "ris-mycar-tirepressure" feature flag,
 * an active basic remote service among the car's activated service ids, and the vehicle's VVR
 * capability for `TIRE_PRESSURE`. `create` asks `TirePressureWidgetHelper` for the text and
 * warning flag. It also sets the badge from the expiring-service check for id 21. Tapping the
 * widget always leads to the tire pressure leaf page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.BasicRemoteServicesChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.UUID

class TirePressureWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val basicRemoteServicesChecker: BasicRemoteServicesChecker,
    private val vvrVisibility: VvrVisibility,
    private val context: Context,
    private val tirePressureStatusEvaluator: TirePressureWidgetHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val mHelper: MHelper
) : ExpirableWidgetFactory {

    /**
     * The badge depends on whether the service list [21] is running out. It is re-read on every
     * `create` call, so it reflects the expiring service at build time.
     */
    override fun isServiceRunningOut() = vehicleTabExpiringService.isServiceRunningOut(listOf(21))

    /**
     * All three checks run before the combined result, so the log line and `mHelper.mlw` always
     * receive every flag, even when the first one is already false.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val tirePressureEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-tirepressure")
        val carHasBasicRemoteServices = areBasicRemoteServicesAvailable(carStatus.serviceIdStatus)
        val hasVvrCapability = vvrVisibility.checkForVvrVisibility(carStatus.vehicleStatus.vehicleStatus, VvrCheckType.TIRE_PRESSURE)
        MyStarLogger.v("Checking visibility for tire pressure widget: $tirePressureEnabled, $carHasBasicRemoteServices, $hasVvrCapability", TAG)

        mHelper.mlw(carHasBasicRemoteServices, tirePressureEnabled, hasVvrCapability, TAG)

        return tirePressureEnabled && carHasBasicRemoteServices && hasVvrCapability
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // The displayed text and `warningActive` both come from the same inner `vehicleStatus`,
        // through one helper call.
        val widgetContent = tirePressureStatusEvaluator.evaluateDynamicContent(carStatus.vehicleStatus.vehicleStatus)
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_tirepressure_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            searchTags = context.getString(R.string.mystar_home_widget_tire_pressure_widget_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_tire_pressure,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.TirePressure() },
            id = WIDGET_ID,
            testAutomationId = R.id.tire_pressure_widget
        )
    }

    /**
     * A missing `ServiceIdStatus` becomes an empty id list, so the checker decides for "no
     * services" instead of receiving null.
     */
    private fun areBasicRemoteServicesAvailable(serviceIdStatus: ServiceIdStatus?): Boolean {
        val serviceIds = serviceIdStatus?.activatedServiceIds ?: listOf()
        return basicRemoteServicesChecker.isServiceActive(serviceIds)
    }

    companion object {
        /**
         * Generated once when the companion object is initialised. Every widget from this factory
         * shares this id within one process, but the id differs between launches.
         */
        private val WIDGET_ID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "TirePressure"
        private const val TAG = "TirePressureWidgetFactory"
    }
}
