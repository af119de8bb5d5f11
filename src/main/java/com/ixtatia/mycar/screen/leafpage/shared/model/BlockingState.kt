/*
 * Lists eight vehicle conditions as plain enum constants, with no fields or behavior attached.
 */
package com.ixtatia.mycar.screen.leafpage.shared.model

enum class BlockingState {
    CAR_UNLOCKED,
    IGNITION_ON,
    STARTER_BATTERY_CRITICAL,
    STARTER_BATTERY_PARTIALLY_DISCHARGED,
    ENGINE_HOOD_OPEN,
    RANGE_ASSIST_ACTIVATED,
    NOTIFICATIONS_DISABLED,
    DOOR_OPEN
}
