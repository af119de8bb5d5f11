package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Indicates the state of the interior monitoring (vehicle interior camera).
 */
public enum class InteriorMonitoringState(override val id: Int): IndexedEnum {
    /**
     * No picture is being taken at the moment.
     */
    INM_IDLE(0),

    /**
     * Interior monitoring is waking up.
     */
    INM_WAKE_UP(1),

    /**
     * Interior monitoring is recording.
     */
    INM_RECORDING(2),

    /**
     * Picture has been taken.
     */
    INM_PICTURE_TAKEN(3),

    /**
     * Interior monitoring announce state.
     */
    INM_ANNOUNCE(4),

    /**
     * Recorded pictures being uploaded.
     */
    INM_UPLOADING(5),

    /**
     * Upload (of saved pictures) completed.
     */
    INM_COMPLETED(6),

    /**
     * Interior camera is broken.
     */
    INM_CAMERA_BROKEN(101),

    /**
     * Interior camera memory is full.
     */
    INM_MEMORY_FULL(103),

    /**
     * Privacy mode is active.
     */
    INM_PRIVACY_MODE_ACTIVE(105),

    /**
     * Picture taking has been disabled.
     */
    INM_PICTURE_TAKING_DISABLED(106),

    /**
     * Burst mode is active.
     */
    INM_ACTIVE_BURSTMODE(108),

    /**
     * Picture taking was interrupted.
     */
    INM_PICTURE_TAKING_INTERRUPTED(110),

    /**
     * The interior camera state could not be obtained.
     */
    UNKNOWN(-1);

    // @formatter:off
    public companion object : GettableById<InteriorMonitoringState>(entries, UNKNOWN)
}
// @formatter:on
