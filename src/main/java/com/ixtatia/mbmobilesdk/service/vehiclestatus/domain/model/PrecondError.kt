package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class PrecondError(override val id: Int) : IndexedEnum {
    NO_CHANGE(0),
    AVAILABLE_AFTER_RESTART(1),
    PRECONDITIONING_ABORTED(2),
    BATTERY_OR_FUEL_LOW(3),
    ENERGY_BUDGET_LOW(4),
    CHARGING_NOT_FINISHED(5),
    REGULAR_CLIMATIZATION_ACTIVE(6),
    GENERAL_ERROR(7),
    UNKNOWN(-1);

    public companion object : GettableById<PrecondError>(entries, UNKNOWN)
}
