/*
 * Names the integer codes the backend sends for the charging program.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class ChargingProgram(override val id: Int) : IndexedEnum {
    /**
     * DEFAULT is a real code with id 0, not the fallback. Ids run contiguously from 0 to 13 in
     * declaration order.
     */
    DEFAULT(0),
    INSTANT(1),
    HOME(2),
    WORK(3),
    AC_DC_STANDARD(4),
    DC_CP_V2X_CHADEMO(5),
    DC_CP_V2X_ISO_15118_20_DYNAMIC(6),
    DC_CP_V2X_ISO_15118_20_SCHEDULED(7),
    AC_DC_OPPORTUNITY_V1X(8),
    AC_EV_TIMER(9),
    AC_DC_DIN_ISO_15118_2_SCHEDULED(10),
    AC_API_REMOTE_SCHEDULE(11),
    AC_DC_BATTERY_CALIBRATION(12),
    AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE(13),
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN (-1) as its fallback.
     */
    public companion object : GettableById<ChargingProgram>(entries, UNKNOWN)
}
