package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Indicates the state of the exterior monitoring (the outside cameras), sent by the backend as
 * ExteriorMonitoringStatus. The names are the ones the car monitoring page reads; the ids follow
 * [InteriorMonitoringState]: progress states from 0, errors from 101.
 */
public enum class ExteriorMonitoringState(override val id: Int) : IndexedEnum {
    EXM_IDLE(0),
    EXM_WAKE_UP(1),
    EXM_RECORDING(2),
    EXM_REQUEST_SUBMITTED(3),
    EXM_COMPLETED(6),
    EXM_AE_REQUEST_DENIED(101),
    EXM_AE_INCAPABLE(102),
    EXM_AE_OVERRULED(103),
    EXM_AE_PLAY_PROTECTION_ACTIVE(104),
    EXM_AE_PRECONDITION_MISSING(105),

    /**
     * The exterior camera state could not be obtained.
     */
    UNKNOWN(-1);

    public companion object : GettableById<ExteriorMonitoringState>(entries, UNKNOWN)
}
