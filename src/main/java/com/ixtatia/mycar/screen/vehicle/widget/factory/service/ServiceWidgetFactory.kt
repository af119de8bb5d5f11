/*
 * Decides whether the vehicle service status widget is shown and builds it from the car status.
 * shouldShowWidget requires an activated service id from a fixed list and the
 * "ris-mycar-vehicleservice" visibility flag, plus either a vehicle status the helper does not
 * hide or valid aftersales data. create takes the content and warning state from the helper's
 * evaluation, the title from a second visibility flag, and the badge from the expiring-service
 * check.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.service

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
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

class ServiceWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceWidgetCompat: ServiceWidgetHelper,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val context: Context,
    private val mHelper: MHelper,
) : ExpirableWidgetFactory {

    companion object {
        /**
         * Generated once per class load, so every widget built by this factory type in a process
         * shares this id.
         */
        private val WIDGET_ID = UUID.randomUUID()
        private const val TAG = "ServiceWidgetFactory"
        private const val TAG_AFTERSALES = "AftersalesInformation"
        private const val TRACKING_LINK_NAME = "Service"
    }

    /**
     * Also used by create as the badge value, so the badge reflects expiry only at creation time.
     */
    override fun isServiceRunningOut() =
        vehicleTabExpiringService.isServiceRunningOut(
            listOf(21, 31, 30, 888),
        )

    /**
     * The service widget is shown if one of the relevant services is activated, the feature
     * visibility checker for vehicle services is true and either the service status or
     * aftersales information is available.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // The Elvis fallback makes a missing service status or id list count as not included,
        // which hides the widget.
        val isServiceIncluded = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(
            intArrayOf(21, 505, 502, 503, 888),
        ) ?: false
        val hasFeatureVisibility = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleservice")
        val isServiceStatusAvailable = !serviceWidgetCompat.isVehicleServiceWidgetHide(carStatus.vehicleStatus.vehicleStatus)
        val isAftersalesInfo = isAftersalesInformationAvailable()
        // All checks are computed before combining so every value is logged. Example: ids
        // included, flag on, status hidden, but warranty valid gives true.
        val shouldShowWidget = isServiceIncluded && hasFeatureVisibility &&
            (isServiceStatusAvailable || isAftersalesInfo)

        mHelper.logWidgetChecks(
            isServiceIncluded,
            hasFeatureVisibility,
            isServiceStatusAvailable,
            TAG,
            listOf(
                TAG_AFTERSALES to isAftersalesInfo,
            ),
        )

        return shouldShowWidget
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // Evaluated once here; the tap command does not depend on these values.
        val evaluationValues = serviceWidgetCompat.evaluateValues(carStatus.vehicleStatus.vehicleStatus)
        return FeatureStatusWidget(
            title = getWidgetTitle(),
            content = evaluationValues.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = evaluationValues.warningActive,
            isInformation = evaluationValues.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_vehicle_service_widget_seo),
            iconResourceId = R.drawable.ic_shortcut_vehicle_service,
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = {
                Command.Navigation.LeafPage.VehicleService()
            },
            id = WIDGET_ID,
            testAutomationId = R.id.service_widget,
        )
    }

    /**
     * Reads the current value of each flow, and the || chain stops at the first valid status.
     */
    private fun isAftersalesInformationAvailable(): Boolean {
        return aftersalesInfoProvider.nextGeneralInspectionFlow.value.isStatusValid() ||
            aftersalesInfoProvider.nextServiceFlow.value.isStatusValid() ||
            aftersalesInfoProvider.mobiloFlow.value.isStatusValid() ||
            aftersalesInfoProvider.warrantyFlow.value.isStatusValid()
    }

    private fun getWidgetTitle(): String {
        // The flag selects a string resource id, which is resolved to text once per create call.
        return when {
            featureVisibilityChecker.isFeatureVisible("ris-mystar-vehicleservice-v2") ->
                R.string.mystar_leafpage_aftersales_legal_vehicle_services_header_title
            else ->
                R.string.mycar_home_widget_vehicleservice_title
        }.let { context.getString(it) }
    }
}
