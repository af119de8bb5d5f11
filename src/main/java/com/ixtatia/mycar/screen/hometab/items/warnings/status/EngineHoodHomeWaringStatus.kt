/*
 * Decides whether an open engine-hood warning belongs on the home tab and supplies its display
 * data. Whether the vehicle is an MMA vehicle is read once from the capabilities provider and then
 * chooses the title strings. The warning is active when the "ris-mycar-vehicleaccess" feature is
 * visible and engineHoodStatus, mapped through mapOpenState, equals OPENED. Missing status data
 * means no warning and an updateTime of 0.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class EngineHoodHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker,
    capabilitiesProvider: VehicleCapabilitiesProvider
) :
    HomeWarningStatus {

    override val priority = HomeWarningPriority.SOFT

    /**
     * This is captured once at construction, so later changes in the provider do not affect this
     * instance.
     */
    private val isVehicleMMA = capabilitiesProvider.isMmaVehicle

    /**
     * The safe call on vehicle yields null when vehicle data is missing, and the elvis turns that
     * into false.
     */
    override val isWarningActive: Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess") &&
        carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.hasEngineHoodWarning() ?: false

    /**
     * This is a getter rather than a stored value, but it depends only on the stored MMA flag, so
     * it always returns the same resource for a given instance.
     */
    @get:StringRes
    override val alertsTitleRes: Int
        get() =
            if (isVehicleMMA) {
                R.string.mystar_home_status_mma_hood_title
            } else {
                R.string.mystar_home_status_engine_hood_title
            }

    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_status_engine_hood_open_value)

    /**
     * For MMA vehicles both titles use the same MMA hood string. Other vehicles get a separate
     * alerts title here.
     */
    override fun getHomeWarningTitle(context: Context): String =
        context.getString(
            if (isVehicleMMA) {
                R.string.mystar_home_status_mma_hood_title
            } else {
                R.string.mystar_home_alerts_engine_hood_title
            }
        )

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(
            openedFromMultipleWarningsLp
        )

    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.engineHoodStatus?.timestamp() ?: 0
    override val trackingLinkName = "hood_open"

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_engine_hood_open

    /**
     * A null status, or a null result from mapOpenState, falls through to false. Only OPENED
     * counts as a warning.
     */
    private fun VehicleData?.hasEngineHoodWarning(): Boolean =
        this?.engineHoodStatus?.mapOpenState()?.let { openState ->
            openState == OpenStatus.OPENED
        } ?: false
}
