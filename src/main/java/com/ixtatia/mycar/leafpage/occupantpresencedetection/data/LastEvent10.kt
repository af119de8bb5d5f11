/*
 * Maps each child-presence warning level directly to an OccupantPresenceDetectionUiStateV11 value.
 * It has the same single-key shape as LastEvent1, so one uiStateMatrix[level] lookup resolves the
 * state, with null for any level not listed.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

internal object LastEvent10 {
    // All values share the STATE_N_TWELVE prefix. The levels pair up the same way as in
    // LastEvent1: NO_WARNING and INITIAL both give STATE_N_TWELVE_NULL_D_GREY, and
    // WARNING_LEVEL_DELAYED and UNKNOWN both give STATE_N_TWELVE_NULL_D_NULL. For example,
    // WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED resolves to STATE_N_TWELVE_6_D_RED.
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_N_TWELVE_NULL_D_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to STATE_N_TWELVE_NULL_D_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to STATE_N_TWELVE_3_D_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_N_TWELVE_2_D_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_N_TWELVE_12_D_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_N_TWELVE_5_D_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_N_TWELVE_6_D_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_N_TWELVE_7_D_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_N_TWELVE_NULL_D_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_N_TWELVE_9_D_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_N_TWELVE_10_D_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_N_TWELVE_NULL_D_NULL
    )
}
