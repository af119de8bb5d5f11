/*
 * Decides whether a low-coolant warning belongs on the home tab and supplies everything needed to
 * show it: priority, icon, texts, tracking name, timestamp and where tapping it leads. Every
 * property except the text getters is computed once when the object is built, so a newer CarStatus
 * needs a new instance. The warning is active only when the "ris-mycar-coolantfluid" feature is
 * visible and the coolantLevelLow reading is valid with the value ON. A null CarStatus, or a null
 * link anywhere in the status chain, gives an inactive warning and an updateTime of 0.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleWarnings
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class CoolantHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {
    /**
     * The && short-circuits, so the warnings are not read while the feature is hidden.
     * isCoolantWarning accepts a null receiver, so a null anywhere in the chain reaches it and
     * yields false.
     */
    override val isWarningActive: Boolean =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-coolantfluid") &&
                    carStatus?.vehicleStatus?.vehicleStatus?.warnings.isCoolantWarning()
    override val priority = HomeWarningPriority.SOFT
    override val trackingLinkName = "coolant_low"

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_coolant_status

    @StringRes
    override val alertsTitleRes = R.string.mystar_home_status_coolant_title

    /**
     * Falls back to 0 when any link in the chain, or the coolantLevelLow reading itself, is null.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.coolantLevelLow?.timestamp() ?: 0

    override fun getAlertsState(context: Context): String = context.getString(R.string.mystar_home_status_coolant_low_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_coolant_title)

    /**
     * The flag is passed through to the VehicleService page unchanged.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleService(
            openedFromMultipleWarningsLp
        )

    /**
     * Converts the raw reading into a VehicleProperty and then tests it. A valid reading with
     * value ON becomes ValidNoUnit(ON) and gives true. A valid reading with a null value becomes
     * Invalid, and a reading with no value becomes NoValue; both give false.
     */
    private fun VehicleWarnings?.isCoolantWarning(): Boolean {
        val property: VehicleProperty<OnOffState, NoUnit>? = this?.coolantLevelLow?.let { coolantLevelLow ->
            when {
                coolantLevelLow.isValid() -> {
                    val value = coolantLevelLow.value
                    val unit = coolantLevelLow.unit
                    when {
                        value != null -> VehicleProperty.ValidNoUnit(value)
                        value != null && unit != null -> VehicleProperty.ValidWithUnit(value, unit)
                        else -> VehicleProperty.Invalid()
                    }
                }
                coolantLevelLow.isNoValue() -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        // Only ValidNoUnit is accepted, so a null property or any Invalid or NoValue result counts
        // as no warning.
        return property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
    }
}
