/*
 * Shows the vehicle-battery charge tile when four checks pass, and builds it from the charging
 * state and the state of charge. shouldShowWidget combines the helper's service-activation and
 * invalid-state checks with a feature flag and a low-capacity-battery check. create reads its
 * warning content from the charging status manager rather than from carStatus. It picks the icon
 * from the current state-of-charge value and the title from the NACS-adapter interactor. The badge
 * comes from isServiceRunningOut, evaluated again on each create.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ShouldShowNacsAdapterInteractor
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryInfoCreator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import java.util.UUID

class ChargeStatusWidgetFactory(
    private val chargeStatusWidgetHelper: ChargeStatusWidgetHelper = ChargeStatusWidgetHelper(),
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val chargingStatusManager: ChargingStatusManager,
    private val vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    private val mHelper: MHelper,
    private val context: Context,
    private val widgetViewMapper: WidgetViewMapper,
    private val shouldShowNacsAdapter: ShouldShowNacsAdapterInteractor,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean {
        // Only one service id is checked for expiry here; a true result sets hasBadge on the
        // created widget.
        return vehicleTabExpiringService.isServiceRunningOut(listOf
        (23))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isVehicleBatteryActivated =
            chargeStatusWidgetHelper.isVehicleBatteryActivated(carStatus.serviceIdStatus?.activatedServiceIds.orEmpty())
        val isVisibleByFeatureVisibility =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-vehiclebattery")
        // This value comes from the special-car-conditions checker, not from the carStatus passed
        // in.
        val isNotLowCapacityBattery =
            !specialCarConditionsChecker.isCarWithLowCapacityBattery()
        val isStateInvalid = chargeStatusWidgetHelper.isStateInvalid(carStatus.vehicleStatus.vehicleStatus)
        // The battery check has no positional slot in mlw, so it is passed as a named pair in the
        // extra list alongside the three positional flags.
        mHelper.mlw(isVehicleBatteryActivated, isVisibleByFeatureVisibility, !isStateInvalid,
            TAG, listOf(Pair("normalCapacityBattery", isNotLowCapacityBattery)))
        // All four must hold; for example, an activated service with a visible flag still hides
        // the widget on a low-capacity battery.
        return  isVehicleBatteryActivated &&
                isVisibleByFeatureVisibility &&
                isNotLowCapacityBattery &&
                !isStateInvalid
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        val warningContentState =
            chargeStatusWidgetHelper.evaluateWidgetContent(chargingStatusManager.getErrorOrChargingState(),
                widgetViewMapper)

        // The state-of-charge value selects the icon through SocBatteryState.getSocBatteryState,
        // so the icon follows the battery level while the text follows the charging state.
        val socValue = vehicleBatteryInfoCreator.getCurrentSocValue(carStatus.vehicleStatus.vehicleStatus)

        return FeatureStatusWidget(
            title = if (shouldShowNacsAdapter()) {
                context.getString(R.string.mystar_leafpage_vehiclebattery_nacs_title)
            } else {
                context.getString(R.string.mycar_home_widget_vehiclebattery_title)
            },
            content = warningContentState.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = warningContentState.warningActive,
            isInformation = warningContentState.isInformation,
            iconResourceId = SocBatteryState.getSocBatteryState(socValue).batteryIconRes,
            searchTags = context.getString(R.string.mystar_home_widget_vehiclebattery_seo),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = Command.Navigation.LeafPage::VehicleBattery,
            id = WIDGET_ID,
            testAutomationId = R.id.charge_status_widget,
        )
    }

    companion object {
        private val WIDGET_ID: UUID = UUID.randomUUID()
        private const val TRACKING_LINK_NAME = "ChargeStatus"
        private const val TAG = "ChargeStatusWidgetFactory"
    }
}
