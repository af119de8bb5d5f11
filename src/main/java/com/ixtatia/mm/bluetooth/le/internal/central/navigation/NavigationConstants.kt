/*
 * Holds the navigation service's fixed values: its name, its two UUIDs, a location resolution
 * factor and payload byte sizes.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation

import java.util.UUID
import kotlin.math.pow

internal object NavigationConstants {
    val SERVICE_UUID: UUID = UUID.fromString("73F5013B-20C6-4422-AEFA-5CF8878CFE24")

    val SET_NAVIGATION_DESTINATION_UUID: UUID = UUID.fromString("4A34CD57-8962-4A8C-BC54-3A00E8F9E3A7")

    /**
     * This is a val, not a const, because pow is a function call; it evaluates once, to
     * 10,000,000.0.
     */
    val LOCATION_RESOLUTION_VALUE = 10.0.pow(7)

    const val SERVICE_NAME = "Navigation Service"

    const val UNIX_TIMESTAMP_SIZE_BYTES = 8

    const val MIN_NAVIGATION_STATE_PAYLOAD_SIZE_BYTES = 1
}
