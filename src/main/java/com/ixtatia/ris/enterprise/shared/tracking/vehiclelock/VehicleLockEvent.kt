/*
 * Builds tracking events for the vehicle lock screen, each subclass fixing its event name, the
 * action flag and a two-entry map of link_name and leaf_name before passing them to MyStarEvent.
 * Lock and unlock share one event name and are told apart only by link_name.
 */
package com.ixtatia.ris.enterprise.shared.tracking.vehiclelock

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * metaDataMap defaults to empty, but each subclass below supplies its own map.
 */
sealed class VehicleLockEvent(
    name: String,
    isAction: Boolean,
    metaDataMap: Map<String, String> = emptyMap()
) : MyStarEvent(name, isAction, metaDataMap) {

    /**
     * Plain classes rather than data objects, so every call to the constructor creates a new
     * instance.
     */
    class DigitalKeyHangoverClicked : VehicleLockEvent(
        EVENT_NAME_VEHICLE_LOCK_NAVIGATION,
        isAction = true,
        metaDataMap = listOfNotNull(
            "link_name" to DIGITAL_KEY_HANGOVER_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    class DoorsUnlockClicked : VehicleLockEvent(
        EVENT_NAME_VEHICLE_LOCK_UNLOCK,
        isAction = true,
        metaDataMap = listOfNotNull(
            "link_name" to UNLOCK_VEHICLE_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    /**
     * Same event name as DoorsUnlockClicked; only link_name lock instead of unlock separates the
     * two.
     */
    class DoorsLockClicked : VehicleLockEvent(
        EVENT_NAME_VEHICLE_LOCK_UNLOCK,
        isAction = true,
        metaDataMap = listOfNotNull(
            "link_name" to LOCK_VEHICLE_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    /**
     * Public constants, so code outside the class can refer to these event names and values.
     */
    companion object {
        const val EVENT_NAME_VEHICLE_LOCK_NAVIGATION = "lock_vehicle_navigation"
        const val EVENT_NAME_VEHICLE_LOCK_UNLOCK = "lock_unlock_vehicle"
        const val DIGITAL_KEY_HANGOVER_EVENT = "digitalKeyHandover"
        const val UNLOCK_VEHICLE_EVENT = "unlock"
        const val LOCK_VEHICLE_EVENT = "lock"
        const val SCREEN_VALUE = "vehicleLock"
    }
}
