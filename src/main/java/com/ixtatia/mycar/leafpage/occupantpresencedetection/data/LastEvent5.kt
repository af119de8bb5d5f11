/*
 * Maps each listed child presence detection warning level to a V11 UI state from the STATE_G_SEVEN
 * group, so a caller can choose the state by level.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel.*
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

object LastEvent5 {
    // Has the same twelve keys as LastEvent4.uiStateMatrix, and every number suffix matches except
    // ESCALATION, which is 3 here and 5 there. A level outside these keys makes get return null.
    val uiStateMatrix = mapOf(
        NO_WARNING to STATE_G_SEVEN_NULL_B_GREY,
        INITIAL to STATE_G_SEVEN_NULL_B_GREY,
        ESCALATION to STATE_G_SEVEN_3_B_GREY,
        SILENT_ESCALATION to STATE_G_SEVEN_2_B_GREY,
        WARNING_LEVEL_DEACTIVATED_ERROR to STATE_G_SEVEN_12_B_YELLOW,
        WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_G_SEVEN_5_B_YELLOW,
        WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_G_SEVEN_6_B_RED,
        WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_G_SEVEN_7_B_YELLOW,
        WARNING_LEVEL_DELAYED to STATE_G_SEVEN_NULL_B_NULL,
        WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_G_SEVEN_9_B_GREY,
        WARNING_ACTIVE_NO_ECALL_ESC to STATE_G_SEVEN_10_B_GREY,
        UNKNOWN to STATE_G_SEVEN_NULL_B_NULL
    )
}
