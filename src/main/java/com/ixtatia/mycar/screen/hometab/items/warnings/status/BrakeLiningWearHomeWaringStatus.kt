/*
 * Decides whether the home tab shows a soft brake lining wear warning, and supplies its texts,
 * icon, tracking name and vehicle service target. The result is fixed when the object is built.
 * updateTime is the timestamp of the brakeLiningWear warning attribute, or 0. isWarningActive is
 * true only when the brakelinings feature is visible and the attribute maps to a ValidNoUnit
 * carrying ON. A later car status needs a new instance to take effect.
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

internal class BrakeLiningWearHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    /**
     * Falls back to 0 when carStatus or any step down to brakeLiningWear is null.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.brakeLiningWear?.timestamp() ?: 0
    /**
     * Thanks to short-circuiting, isBrakeLiningWearWarning runs only when the feature is visible.
     */
    override val isWarningActive: Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-brakelinings") && isBrakeLiningWearWarning(carStatus)

    @get:StringRes
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_brake_lining_wear_title

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_brake_lining_wear

    // Maps the raw attribute into a VehicleProperty according to its validity, value and unit
    private val VehicleAttribute<OnOffState, NoUnit>.property: VehicleProperty<OnOffState, NoUnit>
        get() = when {
            // With isValid set, a non-null value becomes ValidNoUnit and a null value becomes
            // Invalid.
            isValid -> when {
                value != null && NoUnit::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(value!!)
                value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
                else -> VehicleProperty.Invalid()
            }
            // An empty attribute maps to NoValue; anything else that is not valid maps to Invalid.
            isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

    private fun isBrakeLiningWearWarning(carStatus: CarStatus?): Boolean {
        val property = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.brakeLiningWear?.property
        // A null chain yields a null property, which fails the is-check, so a missing status never
        // raises the warning; only an ON value does.
        return property is VehicleProperty.ValidNoUnit<*, *> && property.value == OnOffState.ON
    }

    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_status_brake_lining_wear_warning_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_brake_lining_title)

    /**
     * The tracking name differs from the getter and resource names, so renaming one does not imply
     * renaming the other.
     */
    override val trackingLinkName: String = "brake_lining_low"

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
}
