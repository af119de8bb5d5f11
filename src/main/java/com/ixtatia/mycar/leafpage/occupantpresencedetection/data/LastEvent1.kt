/*
 * Maps each child-presence warning level directly to an OccupantPresenceDetectionUiStateV11 value.
 * Unlike LastEvent0, it has no counter dimension, so the lookup is a single uiStateMatrix[level]
 * that yields null for an absent level.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

internal object LastEvent1 {

    // Every value here carries the STATE_D_THREE prefix. NO_WARNING and INITIAL share
    // STATE_D_THREE_NULL_F_GREY. WARNING_LEVEL_DELAYED and UNKNOWN share
    // STATE_D_THREE_NULL_F_NULL. Each of the other eight levels maps to its own state, e.g.
    // ESCALATION to STATE_D_THREE_3_F_GREY.
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_D_THREE_NULL_F_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to STATE_D_THREE_NULL_F_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to STATE_D_THREE_3_F_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_D_THREE_2_F_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_D_THREE_12_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_D_THREE_5_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_D_THREE_6_F_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_D_THREE_7_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_D_THREE_NULL_F_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_D_THREE_9_F_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_D_THREE_10_F_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_D_THREE_NULL_F_NULL
    )
}
