package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as AmgStageModeState.
 */
public enum class AmgStageModeState(override val id: Int) : IndexedEnum {
    STAGING_NOT_ACTIVE(0),
    REVERTING_IN_PROGRESS(1),
    TRANSFORMING_FINISHED_TRANSFORMED_POS(2),
    TRANSFORMING_FINISHED_DEFAULT_POS(3),
    TRANSFORMATION_ABORTED(4),
    UNKNOWN(-1);

    public companion object : GettableById<AmgStageModeState>(entries, UNKNOWN)
}
