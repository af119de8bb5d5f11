package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as VehicleTheftAlarmInactiveReason.
 */
public enum class VehicleTheftAlarmInactiveReasonState(override val id: Int) : IndexedEnum {
    NO_ERROR(0),
    SIREN_COM(1),
    SIREN_BAT(2),
    SENSOR(3),
    UNKNOWN(-1);

    public companion object : GettableById<VehicleTheftAlarmInactiveReasonState>(entries, UNKNOWN)
}
