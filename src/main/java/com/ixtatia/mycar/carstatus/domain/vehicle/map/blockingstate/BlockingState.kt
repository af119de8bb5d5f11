/*
 * Lists the conditions that can each block a vehicle action, from an unlocked car to disabled
 * notifications or an open door.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate

enum class BlockingState {

    CAR_UNLOCKED,

    IGNITION_ON,

    IGNITION_ACCESSORY,

    STARTER_BATTERY_CRITICAL,

    STARTER_BATTERY_SERVICE_DISABLED,

    ENGINE_HOOD_OPEN,
    RANGE_ASSIST_ACTIVATED_STANDARD,
    RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE,
    NOTIFICATIONS_DISABLED,
    DOOR_OPEN,
}
