package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingStopErrorDetails.
 */
public enum class ChargeStopError(override val id: Int) : IndexedEnum {
    NO_INFO_OR_ERROR_MESSAGE(0),
    CHARGE_STOP_BUTTON_DEFECT(1),
    UNKNOWN(-1);

    public companion object : GettableById<ChargeStopError>(entries, UNKNOWN)
}
