/*
 * Decides whether the home tab shows a soft brake fluid warning, and supplies its texts, icon,
 * tracking name and navigation target. Every decision value is computed once, at construction,
 * from the given CarStatus. The brakeFluid warning attribute's timestamp becomes updateTime.
 * isWarningActive needs the feature flag and an attribute that the property mapping turns into a
 * ValidNoUnit holding ON. Because these are plain vals, a changed car status needs a new instance.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

internal class BrakeFluidHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    /**
     * A null carStatus or a null at any step of the chain gives 0.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.brakeFluid?.timestamp() ?: 0
    /**
     * The && stops at a hidden feature, so in that case the attribute is never read.
     */
    override val isWarningActive: Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-brakefluid") && isBrakeFluidLow(carStatus)

    @get:StringRes
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_brake_fluid_title

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_brake_fluid

    // Maps the raw attribute into a VehicleProperty according to its validity, value and unit
    private val VehicleAttribute<OnOffState, NoUnit>.property: VehicleProperty<OnOffState, NoUnit>
        get() = when {
            // A valid attribute with a non-null value ends as ValidNoUnit, and a valid one with a
            // null value falls through to Invalid.
            isValid -> when {
                value != null && NoUnit::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(value!!)
                value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
                else -> VehicleProperty.Invalid()
            }
            // Reached only when isValid is false; an attribute that is neither valid nor empty is
            // treated as Invalid.
            isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

    private fun isBrakeFluidLow(carStatus: CarStatus?): Boolean {
        val property = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.brakeFluid?.property
        // The is-check smart-casts property so its value can be read; ValidNoUnit(OFF), NoValue,
        // Invalid or a null chain all return false.
        return property is VehicleProperty.ValidNoUnit<*, *> && property.value == OnOffState.ON
    }

    override fun getAlertsState(context: Context): String = context.getString(R.string.mystar_home_status_brake_fluid_low_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_brake_fluid_title)

    override val trackingLinkName: String = "brake_fluid_low"

    /**
     * Goes to the same vehicle service page as the brake lining warning and forwards the flag
     * unchanged.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
}
