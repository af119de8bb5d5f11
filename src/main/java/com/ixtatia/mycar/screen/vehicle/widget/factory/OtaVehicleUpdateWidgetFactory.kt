package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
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
 * This class handles the creation of a [FeatureStatusWidget] which represents Ota Vehicle Update.
 * The widget gives information about whether any software update is available or not.
 */
class OtaVehicleUpdateWidgetFactory(
    private val otaVehicleUpdateWidgetHelper: OtaVehicleUpdateWidgetHelper = OtaVehicleUpdateWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val mHelper: MHelper,
    private val context: Context,
    private val widgetViewMapper: WidgetViewMapper
) : ExpirableWidgetFactory {

    /**
     * Expiry is checked for service id 531 only. This is the same id that shouldShowWidget
     * requires to be activated.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(531))

    /**
     * method to evaluate whether the widget should be displayed
     * @param carStatus the [CarStatus] of the current car status
     * @return true if the [FeatureStatusWidget] should be displayed
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus counts as no activated services, so the widget is hidden instead
        // of failing.
        val isOtaVehicleUpdateActive =
            (carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()).containsAnyOf(
                531
            )
        val isOtaVehicleUpdateVisible =
            featureVisibilityChecker.isFeatureVisible("ris-mystar-remote-software-update")
        // The repository is queried on every visibility check, and a null result hides the widget.
        // A missing finOrVin is passed on as an empty string, so the call still happens.
        val remoteSoftwareUpdateInformationFetchSuccess =
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(
                carStatus.vehicleInfo?.finOrVin ?: ""
            ) != null
        mHelper.mlw(
            isOtaVehicleUpdateActive, isOtaVehicleUpdateVisible,
            isOtaVehicleUpdateActive, TAG
        )
        // All three conditions must hold. Each one is computed before this line, so the repository
        // is queried even when the service is not activated.
        return isOtaVehicleUpdateActive && remoteSoftwareUpdateInformationFetchSuccess &&
            isOtaVehicleUpdateVisible
    }

    /**
     * creates a [FeatureStatusWidget] which displays if any software update is available or not.
     * @param carStatus the [CarStatus] of the current vehicle
     * @return a [Widget] which is specific to Ota Vehicle Update
     */
    override suspend fun create(carStatus: CarStatus): Widget {
        // The update information is fetched again here, separately from shouldShowWidget. The
        // vehicle is identified by vehicleStatus.finOrVin, not vehicleInfo.
        val evaluatedValues =
            otaVehicleUpdateWidgetHelper.evaluateEvalues(
                carStatus.vehicleStatus.vehicleStatus,
                remoteSoftwareUpdateRepository, widgetViewMapper
            )
        return FeatureStatusWidget(
            title = context.getString(R.string.mystar_home_widget_vehicle_software_update_title),
            content = evaluatedValues.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = evaluatedValues.warningActive,
            isInformation = evaluatedValues.isInformation,
            id = WIDGET_ID,
            testAutomationId = R.id.ota_widget,
            searchTags = context.getString(
                R.string.mystar_home_widget_vehicle_software_update_seo
            ),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_shortcut_software_update,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.RemoteSoftwareUpdate() }
        )
    }

    companion object {
        private const val TAG = "OtaVehicleUpdateWidgetFactory"
        private const val TRACKING_LINK_NAME = "OtaVehicleUpdate"
        /**
         * Generated once when the class is loaded and shared by every widget this factory builds.
         * It stays the same only within one run of the app.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
