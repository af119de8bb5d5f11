/*
 * Decides whether the home screen shows a soft warning for a failed EV charge, and supplies its
 * texts, icon, tracking name and battery leaf-page navigation. The constructor reads the car
 * status once. The warning is active only when the vehicle-battery feature is visible, the service
 * check passes and the charging status holds a valid FAILURE value. The results are fixed at
 * construction, so a fresh car status needs a new instance.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class EvChargingHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {

    override val isWarningActive: Boolean
    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    override val updateTime: Long

    /**
     * Both vals are assigned here rather than inline, and && short-circuits, so the activation and
     * charge checks run only when the feature is visible.
     */
    init {
        val zev = carStatus?.vehicleStatus?.vehicleStatus?.zev

        isWarningActive =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-vehiclebattery") &&
                    isEvChargingActivated(carStatus) && hasEvChargeWarning(zev)

        // A missing zev, charging status or timestamp gives an update time of 0.
        updateTime = zev?.chargingStatus?.timestamp() ?: 0
    }

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_ev_charging_value)
    }

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_charging_failed_title)
    }

    override val alertsTitleRes: Int get() {
        return R.string.mystar_home_status_ev_charging_title
    }

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage {
        return Command.Navigation.LeafPage.VehicleBattery(openedFromMultipleWarningsLp)
    }

    override val iconRes: Int
        get() = R.drawable.ic_alert_electric

    override val trackingLinkName: String
        get() = "charging_error"

    /**
     * Any null, no-value or invalid attribute ends as false; only a valid attribute whose value
     * equals ChargingStatus.FAILURE returns true.
     */
    private fun hasEvChargeWarning(zev: Zev?): Boolean {
        val chargingStatus = zev?.chargingStatus
        // Maps the raw attribute to a property by its validity, value and unit
        val property: VehicleProperty<ChargingStatus, NoUnit>? = when {
            chargingStatus == null -> null
            chargingStatus.isValid() -> when {
                chargingStatus.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(chargingStatus.value!!)
                chargingStatus.value != null && chargingStatus.unit != null ->
                    VehicleProperty.ValidWithUnit(chargingStatus.value!!, chargingStatus.unit!!)
                else -> VehicleProperty.Invalid()
            }
            chargingStatus.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.ValidNoUnit && property.value == ChargingStatus.FAILURE
    }

    /**
     * Passes the listed ids to containsAnyOf; a null car status, service status or id collection
     * yields false because only an exact true result passes the == true check.
     */
    private fun isEvChargingActivated(carStatus: CarStatus?): Boolean {
        return carStatus?.serviceIdStatus?.activatedServiceIds?.containsAnyOf(
            23, 535, 686,
            694
        ) == true
    }
}
