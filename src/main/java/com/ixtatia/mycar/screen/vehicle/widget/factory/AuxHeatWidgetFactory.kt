/*
 * Builds the auxiliary-heating tile for the vehicle tab and decides whether it appears.
 * shouldShowWidget combines two checks from the helper with a feature-visibility flag. create
 * turns the car status into a FeatureStatusWidget whose text and warning flags come from the
 * helper's evaluated content. The badge reuses isServiceRunningOut, so the expiring-service lookup
 * runs again each time a widget is created.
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
import java.util.UUID

class AuxHeatWidgetFactory(
    private val auxHeatWidgetHelper: AuxHeatPreCondWidgetHelper =
        AuxHeatPreCondWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val mHelper: MHelper,
    private val context: Context,
    private val widgetViewMapper: WidgetViewMapper
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // Asks the expiring service about the two service ids in the list; the result sets
        // hasBadge in create.
        return vehicleTabExpiringService.isServiceRunningOut(
            listOf(22, 752))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A missing serviceIdStatus becomes an empty list through orEmpty, so the helper is asked
        // about no ids rather than given null.
        val isAuxHeatServiceActive =
            auxHeatWidgetHelper.isAuxHeatServiceActive(
                carStatus.serviceIdStatus?.activatedServiceIds.orEmpty())

        val isVisibleByFeatureVisibility =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-auxheating")

        val isAuxHeatWidgetInvalid =
            auxHeatWidgetHelper.isAuxHeatWidgetInvalid(carStatus.vehicleStatus.vehicleStatus)

        // All three flags are computed before this call, so mHelper.mlw receives every one,
        // including any the return would not need; the invalid flag is negated so each argument is
        // true when its check passes.
        mHelper.mlw(isAuxHeatServiceActive, isVisibleByFeatureVisibility,
            !isAuxHeatWidgetInvalid, TAG)

        return isAuxHeatServiceActive && !isAuxHeatWidgetInvalid && isVisibleByFeatureVisibility
    }

    override suspend fun create(carStatus: CarStatus): Widget {

        val widgetContent =
            auxHeatWidgetHelper.evaluateAuxHeatWidgetContent(carStatus.vehicleStatus.vehicleStatus,
                widgetViewMapper)

        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_auxheat_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            isInformation = widgetContent.isInformation,
            searchTags = context.getString(R.string.mystar_home_widget_auxheat_seo),
            hasBadge = isServiceRunningOut(),
            iconResourceId = R.drawable.ic_remote_control_precondition,
            onUserInteractedCommandEvaluator = Command.Navigation.LeafPage::AuxHeat,
            id = WIDGET_ID,
            testAutomationId = R.id.aux_heat_widget)
    }

    companion object {

        /**
         * Generated once when the companion object initializes, so the id is the same for every
         * widget in one process but differs between launches.
         */
        private val WIDGET_ID: UUID = UUID.randomUUID()

        private const val TRACKING_LINK_NAME = "AuxHeat"

        private const val TAG = "AuxHeatWidgetFactory"
    }
}
