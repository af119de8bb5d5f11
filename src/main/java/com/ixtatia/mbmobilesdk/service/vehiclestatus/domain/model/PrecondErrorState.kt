package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as PrecondErrorState.
 */
public enum class PrecondErrorState(override val id: Int) : IndexedEnum {
    NO_ERROR(0),
    PLAY_PROTECTION(1),
    NO_ENERGY_BUDGET_AVAILABLE(2),
    LOW_BUDGET(3),
    SYSTEM_NOT_AVAILABLE(4),
    PRECONDITIONING_ABORTED(5),
    REGULAR_CLIMATIZATION_ACTIVE(6),
    UNKNOWN(-1);

    public companion object : GettableById<PrecondErrorState>(entries, UNKNOWN)
}
