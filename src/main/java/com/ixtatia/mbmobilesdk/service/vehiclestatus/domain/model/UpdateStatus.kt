package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Progress of a vehicle reprogramming, keyed by the id the vehicle transfers.
 */
enum class UpdateStatus(override val id: Int) : IndexedEnum {
    /** The update status is not known. */
    UPDATE_STATUS_UNKNOWN(0),

    /** The vehicle awaits its reprogramming. */
    AWAIT_REPROGRAMMING(1),

    /** The vehicle awaits its reprogramming and is ready to start. */
    AWAIT_REPROGRAMMING_STARTABLE(2),

    /** The reprogramming of the vehicle is active. */
    REPROG_ACTIVE(3),

    /** The reprogramming has been postponed. */
    POSTPONED(4),

    /** The reprogramming of the vehicle has been finished successfully. */
    SUCCESSFUL(5),

    /** The reprogramming of the vehicle has failed. */
    FAILURE(6),

    /** The reprogramming of the vehicle has caused a panic-mode. */
    PANIC(7),

    /** The reprogramming is cancelled because of an error. */
    ERROR(8),

    /** The start of the reprogramming has been confirmed. */
    CONFIRMED_STARTED(9),

    /** Fallback for ids that are not known. */
    UNKNOWN(-1);

    /**
     * UPDATE_STATUS_UNKNOWN (0) is a status the vehicle reports. UNKNOWN (-1) is the fallback
     * passed here for ids that match no entry.
     */
    companion object: GettableById<UpdateStatus>(entries, UNKNOWN)
}
