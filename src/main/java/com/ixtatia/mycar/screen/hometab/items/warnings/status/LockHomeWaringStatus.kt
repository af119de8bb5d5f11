/*
 * Builds the home-tab warning shown when the vehicle is unlocked, from one car status snapshot.
 * The init block computes every state-dependent value once: whether the warning is active and its
 * update time. Title, icon, tracking name and the texts are fixed, and the navigation command
 * opens the vehicle lock leaf page, passing the multiple-warnings flag through unchanged.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.vehicleLockStatus

internal class LockHomeWaringStatus(
        carStatus: CarStatus?,
        featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {
    /**
     * Priority stays SOFT whatever the lock state is, so this warning never ranks as critical.
     */
    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    override val isWarningActive: Boolean
    override val updateTime: Long

    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_lock_title

    override val iconRes: Int
        get() = R.drawable.ic_door_status_unlocked

    override val trackingLinkName: String
        get() = "vehicle_unlocked"

    init {
        val mappedVehicleStatus = carStatus?.vehicleStatus
        val vehicleStatus = mappedVehicleStatus?.vehicleStatus

        // The warning is active only when the feature flag is visible and the lock status is
        // unlocked. A null car status or vehicle status gives false.
        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock")
                && hasLockWarning(vehicleStatus)

        // The most recent of the lock state and the overall door state timestamps
        val lockTimestamp = vehicleStatus?.vehicle?.doorLockState?.timestamp() ?: 0L
        val doorsTimestamp = vehicleStatus?.doors?.stateOverall?.timestamp() ?: 0L
        // For example, lock 1000 and doors 1500 give 1500. When both are missing, updateTime is 0.
        updateTime = maxOf(lockTimestamp, doorsTimestamp)
    }

    private fun hasLockWarning(vehicleStatus: VehicleStatus?): Boolean {
        val lockStatus = vehicleStatus?.vehicleLockStatus
        // Any other lock type, or a missing lock status, counts as no warning.
        return lockStatus?.type == VehicleLockComponent.UNLOCKED
    }

    override fun getAlertsState(context: Context): String =
            context.getString(R.string.mystar_home_status_lock_unlocked_value)

    override fun getHomeWarningTitle(context: Context): String =
            context.getString(R.string.mystar_home_alerts_lock_status_title)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
            Command.Navigation.LeafPage.VehicleLock(openedFromMultipleWarningsLp)
}
