/*
 * Decides whether the stolen vehicle help tile appears, and builds it with fixed texts.
 * shouldShowWidget requires four things: a visible feature toggle, an activated service checked
 * through ServiceIdChecker rather than the car status list, a cached license whose visibility is
 * not HIDDEN, and a repository that does not report the service as down. create ignores carStatus
 * and varies only through isServiceRunningOut.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class StolenVehicleHelpWidgetFactory(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    companion object {
        private const val TAG = "StolenVehicleHelpWidgetFactory"
        private const val TRACKING_LINK_NAME = "StolenVehicleHelp"

        /**
         * Created once per process with the companion object, so the id stays the same across
         * create calls.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }

    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(
            listOf(
                793
            )
        )

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isFeatureVisible = featureVisibilityChecker
            .isFeatureVisible("ris-mystar-stolen-vehicle-tracker")
        // Spreads a one-element array into the vararg parameter; 793 is also the id passed to
        // isServiceRunningOut.
        val isServiceActivated = serviceIdChecker
            .isServiceActivated(*intArrayOf(793))
        // Only the HIDDEN visibility blocks the widget; every other value mapped from the cached
        // license for this finOrVin counts as licensed.
        val isLicenseActivated =
            stolenVehicleHelpRepository.getCachedLicenseInfo(carStatus.vehicleStatus.finOrVin)
                .toFeatureVisibility() != SvhVisibility.HIDDEN
        val isRemoteServiceDown = stolenVehicleHelpRepository.isServiceDown

        // The two repository checks are passed as labelled pairs, with the remote check inverted
        // so that true means available, alongside the two positional flags.
        val conditions = listOf(
            "licenseActivated" to isLicenseActivated,
            "remoteServiceAvailable" to !isRemoteServiceDown
        )

        mHelper.mlw(
            isServiceActivated,
            isFeatureVisible,
            type = TAG,
            additionalChecks = conditions
        )

        return isFeatureVisible && isServiceActivated && isLicenseActivated && !isRemoteServiceDown
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // This call gives fewer arguments than the positional calls in the other factories, so the
        // constructor's defaults fill the parameters left out.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_stolen_vehicle_help_title),
            content = context.getString(R.string.mycar_home_widget_stolen_vehicle_help_description),
            trackingLinkName = TRACKING_LINK_NAME,
            iconResourceId = R.drawable.ic_shortcut_stolen_vehicle_help,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.StolenVehicleHelp() },
            searchTags = context.getString(R.string.mystar_home_widget_stolen_vehicle_help_seo),
            hasBadge = isServiceRunningOut(),
            id = WIDGET_ID,
            testAutomationId = R.id.stolen_vehicle_help_widget
        )
    }
}
