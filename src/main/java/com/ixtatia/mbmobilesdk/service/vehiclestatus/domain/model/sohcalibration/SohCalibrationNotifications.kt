/*
 * Numbers the state of health calibration notifications: 0 means none is needed, and 1 to 4 name a
 * notification level.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SohCalibrationNotifications.
 */
public enum class SohCalibrationNotifications(override val id: Int) : IndexedEnum {
    NO_SOH_CALIBRATION_NECESSARY(0),
    SEND_NOTIFICATION_LEVEL_1(1),
    SEND_NOTIFICATION_LEVEL_2(2),
    SEND_NOTIFICATION_LEVEL_3(3),
    SEND_NOTIFICATION_LEVEL_4(4),
    /**
     * Id -1 is outside the 0 to 4 range of the other entries.
     */
    UNKNOWN(-1);

    public companion object : GettableById<SohCalibrationNotifications>(entries, UNKNOWN)
}
