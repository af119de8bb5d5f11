/*
 * Decides whether an open-doors warning belongs on the home tab and supplies its priority, icon,
 * texts, tracking name, timestamp and navigation target. All stored values are derived once in the
 * constructor from the given CarStatus snapshot. The warning is active only when the
 * "ris-mycar-vehiclelock" feature is visible and the doors' overall state is a valid reading equal
 * to OPEN. Missing status data at any level means no warning and an updateTime of 0. Tapping the
 * warning leads to the VehicleAccess page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Doors
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class DoorsHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {
    /**
     * The feature check runs first, and the && skips the door data while the feature is hidden.
     * hasDoorsWarning takes a nullable receiver, so a missing doors object simply gives false.
     */
    override val isWarningActive: Boolean =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock") &&
                    carStatus?.vehicleStatus?.vehicleStatus?.doors.hasDoorsWarning()
    override val priority = HomeWarningPriority.SOFT
    override val trackingLinkName = "doors_open"

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_door_status_unlocked

    @StringRes
    override val alertsTitleRes = R.string.mystar_home_status_doors_title

    /**
     * The timestamp comes from the same stateOverall reading that decides the warning, and is 0
     * when it is absent.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.doors?.stateOverall?.timestamp() ?: 0

    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_status_doors_open_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_doors_title)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(
            openedFromMultipleWarningsLp
        )

    /**
     * Maps stateOverall into a VehicleProperty before testing it. For example, a valid reading
     * with value OPEN becomes ValidNoUnit(OPEN) and gives true. A valid reading whose value is
     * null becomes Invalid, and a no-value reading becomes NoValue; both give false.
     */
    private fun Doors?.hasDoorsWarning(): Boolean {
        val property: VehicleProperty<DoorOverallStatus, NoUnit>? = this?.stateOverall?.let { stateOverall ->
            when {
                stateOverall.isValid() -> {
                    val value = stateOverall.value
                    val unit = stateOverall.unit
                    when {
                        value != null -> VehicleProperty.ValidNoUnit(value)
                        value != null && unit != null -> VehicleProperty.ValidWithUnit(value, unit)
                        else -> VehicleProperty.Invalid()
                    }
                }
                stateOverall.isNoValue() -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        // Any overall state other than OPEN, including a valid closed state, counts as no warning.
        return property is VehicleProperty.ValidNoUnit && property.value == DoorOverallStatus.OPEN
    }
}
