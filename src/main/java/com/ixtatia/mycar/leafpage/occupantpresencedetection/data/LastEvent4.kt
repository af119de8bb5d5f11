/*
 * Maps each listed child presence detection warning level to a V11 UI state from the STATE_F_SIX
 * group, so a caller can choose the state by level.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel.*
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

object LastEvent4 {
    // NO_WARNING and INITIAL share one state, and so do WARNING_LEVEL_DELAYED and UNKNOWN. For a
    // level outside these twelve keys, get returns null.
    val uiStateMatrix = mapOf(
        NO_WARNING to STATE_F_SIX_NULL_B_GREY,
        INITIAL to STATE_F_SIX_NULL_B_GREY,
        ESCALATION to STATE_F_SIX_5_B_GREY,
        SILENT_ESCALATION to STATE_F_SIX_2_B_GREY,
        WARNING_LEVEL_DEACTIVATED_ERROR to STATE_F_SIX_12_B_YELLOW,
        WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_F_SIX_5_B_YELLOW,
        WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_F_SIX_6_B_RED,
        WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_F_SIX_7_B_YELLOW,
        WARNING_LEVEL_DELAYED to STATE_F_SIX_NULL_B_NULL,
        WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_F_SIX_9_B_GREY,
        WARNING_ACTIVE_NO_ECALL_ESC to STATE_F_SIX_10_B_GREY,
        UNKNOWN to STATE_F_SIX_NULL_B_NULL
    )
}
