/*
 * Names the integer codes the backend sends as ChargingCompatibilityError.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingCompatibilityError.
 */
public enum class ChargingCompatibilityError(override val id: Int) : IndexedEnum {
    /**
     * Id 0 is a default code, separate from UNKNOWN, whose id -1 lies outside the range 0 to 5
     * used by the other entries.
     */
    CHARGING_COMPATIBILITY_ERROR_DEFAULT(0),
    CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY(1),
    /**
     * Id 2 is full compatibility that needs additional hardware, while id 4 is partial
     * compatibility with an additional device.
     */
    CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY_WITH_ADDITIONAL_HARDWARE(2),
    CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY(3),
    CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY_WITH_ADDITIONAL_DEVICE(4),
    CHARGING_COMPATIBILITY_ERROR_NO_COMPATIBILITY(5),
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN as its fallback.
     */
    public companion object : GettableById<ChargingCompatibilityError>(entries, UNKNOWN)
}
