/*
 * Decides whether the preconditioning tile is shown and builds its content from the vehicle
 * status, handing each rule to AuxHeatPreCondWidgetHelper. shouldShowWidget requires three
 * conditions together: the precondition service among the activated service ids, a visible feature
 * flag under a key the helper picks via ServiceIdChecker, and a vehicle status the helper does not
 * judge invalid using PrecondStateFactory. create asks the same helper for the text and the
 * warning and information flags, and adds an expiry badge. create does not re-check the display
 * conditions itself.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class PrecondWidgetFactory(
    private val auxHeatPreCondWidgetHelper: AuxHeatPreCondWidgetHelper = AuxHeatPreCondWidgetHelper(),
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val mHelper: MHelper,
    private val widgetViewMapper: WidgetViewMapper,
    private val precondStateFactory: PrecondStateFactory,
    private val context: Context
) : ExpirableWidgetFactory {

    /**
     * Returns the expiring service's verdict for the id list 23 and 752 in a single call; how the
     * two ids combine is decided inside VehicleTabExpiringService.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(
            listOf(23, 752)
        )

    /**
     * method to evaluate whether the widget should be displayed
     * @param carStatus the [CarStatus] of the current car status
     * @return true if the [FeatureStatusWidget] should be displayed
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing serviceIdStatus or id list is turned into an empty list, so the helper always
        // receives a non-null list.
        val precondServiceActive =
            auxHeatPreCondWidgetHelper.isPrecondServiceActive(
                carStatus.serviceIdStatus?.activatedServiceIds ?: emptyList()
            )
        // The flag key comes from the helper and can vary with what serviceIdChecker reports, so
        // the gating feature flag is not fixed.
        val precondWidgetVisibility =
            featureVisibilityChecker.isFeatureVisible(
                auxHeatPreCondWidgetHelper.getKeyForPrecond(serviceIdChecker)
            )

        // All three checks run before the return, so this evaluation happens even when the service
        // is inactive.
        val precondWidgetEvaluationInValid =
            auxHeatPreCondWidgetHelper.isPrecondWidgetInvalid(
                carStatus.vehicleStatus.vehicleStatus,
                precondStateFactory, serviceIdChecker
            )

        // The invalid flag is negated so each of the three arguments reads true when its condition
        // passes.
        mHelper.mlw(
            precondServiceActive,
            precondWidgetVisibility,
            !precondWidgetEvaluationInValid,
            TAG
        )

        // For example, an active service and a visible flag with an invalid status give true &&
        // true && false, so the tile is hidden.
        return precondServiceActive && precondWidgetVisibility && !precondWidgetEvaluationInValid
    }

    /**
     * creates a [FeatureStatusWidget] which displays the current precondition status
     * @param carStatus the [CarStatus] of the current vehicle
     * @return a [Widget] which is specific to the precondition status
     */
    override suspend fun create(carStatus: CarStatus): Widget {
        val evaluatedPrecondWidgetValues =
            auxHeatPreCondWidgetHelper.evaluatePrecondWidgetContent(
                carStatus.vehicleStatus.vehicleStatus,
                precondStateFactory,
                widgetViewMapper, serviceIdChecker

            )

        // hasBadge is computed on each create call, so a freshly built tile reflects the expiry
        // state at that moment.
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_preconditioning_title),
            content = evaluatedPrecondWidgetValues.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = evaluatedPrecondWidgetValues.warningActive,
            isInformation = evaluatedPrecondWidgetValues.isInformation,
            testAutomationId = R.id.precond_widget,
            id = WIDGET_ID,
            searchTags = context.getString(R.string.mystar_home_widget_preconditioning_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_remote_control_precondition,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.Precond() }
        )
    }

    companion object {
        private const val TAG = "PrecondWidgetFactory"
        private const val TRACKING_LINK_NAME = "Precond"
        private val WIDGET_ID = UUID.randomUUID()
    }
}
