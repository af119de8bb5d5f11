/*
 * Numbers the state of health calibration states: 0 to 2 are not active, active and successful,
 * and 3 to 11 each name an error, ending with an undefined one.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohCalibrationState.
 */
public enum class SohCalibrationState(override val id: Int) : IndexedEnum {
    NOT_ACTIVE(0),
    ACTIVE(1),
    SUCCESSFUL(2),
    BMS_UNDEFINED_ERROR(3),
    BMS_TEMPERATURE_ERROR(4),
    NO_CUSTOMER_PERMISSION_ERROR(5),
    NOT_ENOUGH_TIME_UNTIL_DEPARTURE_ERROR(6),
    USER_CANCELLED_ERROR(7),
    CHARGING_PROCESS_CANCELLED_ERROR(8),
    CHARGING_INFRASTRUCTURE_PROTOCOL_ERROR(9),
    CHARGING_INFRASTRUCTURE_POWER_REDUCTION_ERROR(10),
    UNDEFINED_ERROR(11),
    /**
     * Id -1 lies apart from the ids 0 to 11, and the companion receives UNKNOWN along with all
     * entries.
     */
    UNKNOWN(-1);

    public companion object : GettableById<SohCalibrationState>(entries, UNKNOWN)
}
