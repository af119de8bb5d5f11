/*
 * Maps each ChildPresenceDetectionWarningLevel directly to an OccupantPresenceDetectionUiStateV11
 * value through one flat table, with no counter range involved, unlike the two-level table in
 * LastEvent8.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * The table is created once, on first access to the object, and every caller then shares it
 * read-only.
 */
object LastEvent9 {
    /**
     * Every value's name starts with STATE_M_ELEVEN, and the levels are grouped the same way as in
     * the FORTY and POSITIVE rows of LastEvent8. NO_WARNING and INITIAL share
     * STATE_M_ELEVEN_NULL_C_GREY, and WARNING_LEVEL_DELAYED and UNKNOWN share
     * STATE_M_ELEVEN_NULL_C_NULL. Each of the other eight levels gets its own value. A level that
     * is not listed makes get return null.
     */
    val uiStateMatrix: Map<ChildPresenceDetectionWarningLevel, OccupantPresenceDetectionUiStateV11> = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_NULL_C_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_NULL_C_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_3_C_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_2_C_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_12_C_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_5_C_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_6_C_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_7_C_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_NULL_C_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_9_C_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_10_C_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_M_ELEVEN_NULL_C_NULL
    )
}
