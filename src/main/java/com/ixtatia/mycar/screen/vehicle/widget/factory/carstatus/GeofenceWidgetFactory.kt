/*
 * Decides whether the geofencing widget is shown on the vehicle screen and builds it.
 * shouldShowWidget needs a feature visibility flag and one of two geofence service ids, and logs
 * both results. create makes a FeatureStatusWidget from string resources, with a badge from the
 * expiry check. A tap opens geofencing on the home tab.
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
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class GeofenceWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing serviceIdStatus counts as no active services, so the widget stays hidden.
        val isServiceActive = isAnyGeofenceServiceActive(carStatus.serviceIdStatus?.activatedServiceIds ?: listOf())
        val isMycarFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mycar-geofence")

        // Both results are logged before the decision, so a hidden widget still leaves a trace of
        // which check failed.
        mHelper.logWidgetChecks(isServiceActive, isMycarFeatureVisible, true, TAG)

        // Both checks must pass, for example ids [537] with the flag visible gives true.
        return isMycarFeatureVisible && isServiceActive
    }

    /**
     * The badge reflects expiry at creation time only.
     */
    override suspend fun create(carStatus: CarStatus): Widget = FeatureStatusWidget(
        title = context.getString(R.string.mycar_home_widget_geofence_title),
        content = context.getString(R.string.mycar_home_widget_geofence_description),
        trackingLinkName = TRACKING_LINK_NAME,
        searchTags = context.getString(R.string.mystar_home_widget_geofence_seo),
        hasBadge = isServiceRunningOut(),
        iconResourceId = R.drawable.ic_shortcut_geofencing,
        onUserInteractedCommandEvaluator = { Command.Navigation.HomeTab.OpenGeofencing() },
        id = WIDGET_ID,
        testAutomationId = R.id.geofence_widget
    )

    // Service ids 11 and 537 both enable geofencing
    private fun isAnyGeofenceServiceActive(serviceIdList: List<Int>): Boolean =
        serviceIdList.containsAnyOf(11, 537)

    /**
     * Only id 11 is checked for expiry, so a vehicle enabled through 537 alone shows a badge only
     * if 11 is running out.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(11))

    companion object {
        private const val TAG = "GeofencingWidgetFactory"
        private const val TRACKING_LINK_NAME = "Geofencings"
        // Set once per class load and shared by all instances during the run.
        private val WIDGET_ID: UUID = UUID.randomUUID()
    }
}
