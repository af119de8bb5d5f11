package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as Method.
 */
public enum class Method(override val id: Int) : IndexedEnum {
    METHOD_COND_REQ_TO_REACH_TARGET_TEMP(0),
    METHOD_COND_REQ_TO_REACH_TARGET_POWER(1),
    METHOD_OMIT_CONDITIONING_REQUEST(2),
    METHOD_SET_CONFIGURATION(3),
    UNKNOWN(-1);

    public companion object : GettableById<Method>(entries, UNKNOWN)
}
