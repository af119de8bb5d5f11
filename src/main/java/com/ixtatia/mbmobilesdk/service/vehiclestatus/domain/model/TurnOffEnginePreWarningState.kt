package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * The pre-warning state before the vehicle turns off its engine automatically.
 *
 * @property id The corresponding id of the value transferred by the vehicle.
 */
enum class TurnOffEnginePreWarningState(override val id: Int) : IndexedEnum {
    /** Turn off warning message is not active. */
    NO_MESSAGE_ACTIVE(0),

    /** Turn off warning message is active and turn-off on lock is possible (signal is displayed). */
    VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_LOCK(1),

    /** Turn off warning message is active and turn-off on timeout is possible (signal is displayed). */
    VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT(2),

    /** Fallback for ids that are not known. */
    UNKNOWN(-1);

    /**
     * UNKNOWN is passed as the fallback, so ids outside 0..2 map to UNKNOWN. Keep ids unique when
     * adding entries so each id resolves to one state.
     */
    companion object: GettableById<TurnOffEnginePreWarningState>(entries, UNKNOWN)
}
