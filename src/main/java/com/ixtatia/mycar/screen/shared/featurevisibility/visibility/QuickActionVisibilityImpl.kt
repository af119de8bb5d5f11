/*
 * Decides whether a quick-action shortcut is shown for a vehicle status. TRIP_DATA is decided by
 * TripDataHelper using the activated service IDs from the current car status. Every other type is
 * translated to a ShortcutType and passed to ShortcutVisibility, so it follows the same rules as
 * the home-tab shortcuts.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutType
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataHelper

internal class QuickActionVisibilityImpl(
    private val shortcutVisibility: ShortcutVisibility,
    private val tripDataHelper: TripDataHelper,
    private val carStatusManager: CarStatusManager
) : QuickActionVisibility {

    /**
     * The status is non-null here, but ShortcutVisibility also accepts null. For the other types,
     * the result is whatever isShortcutItemVisible returns for the mapped type.
     */
    override fun isQuickActionShortcutVisible(
        status: VehicleStatus,
        type: QuickActionShortcutType
    ): Boolean {
        return when (type) {
            // The service IDs are read from the flow's current value at call time. If no car
            // status has been emitted yet, null is passed on.
            QuickActionShortcutType.TRIP_DATA -> tripDataHelper.isAvailable(
                status,
                carStatusManager.carStatusFlow.value?.serviceIdStatus?.activatedServiceIds,
                TAG
            )
            else -> {
                // map returns null only for TRIP_DATA, and TRIP_DATA is already handled by the
                // branch above.
                val shortcut = type.map()
                if (shortcut != null) {
                    shortcutVisibility.isShortcutItemVisible(status, shortcut)
                } else {
                    false
                }
            }
        }
    }

    /**
     * The when has no else branch, so adding a QuickActionShortcutType constant will not compile
     * until it is mapped here.
     */
    private fun QuickActionShortcutType.map(): ShortcutType? {
        return when(this) {
            QuickActionShortcutType.DOORS -> ShortcutType.VEHICLE_LOCK
            QuickActionShortcutType.VEHICLE_BATTERY -> ShortcutType.ZEV_VEHICLE_BATTERY
            QuickActionShortcutType.VEHICLE_FINDER -> ShortcutType.VEHICLE_FINDER
            QuickActionShortcutType.VEHICLE_ACCESS -> ShortcutType.VEHICLE_ACCESS
            QuickActionShortcutType.TRIP_DATA -> null
        }
    }

    companion object {
        private const val TAG = "QuickActionVisibilityImpl"
    }
}
