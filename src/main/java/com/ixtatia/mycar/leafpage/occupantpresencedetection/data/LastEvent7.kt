/*
 * Maps every listed child presence detection warning level to the single V11 UI state
 * STATE_J_NINE_NULL_A_NULL, so the result never depends on which of these levels is given.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel.*
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

object LastEvent7 {
    // The twelve keys match LastEvent6 and each holds the same value, so one level can get its own
    // state by editing its entry. For an unlisted level, get returns null.
    val uiStateMatrix = mapOf(
        NO_WARNING to STATE_J_NINE_NULL_A_NULL,
        INITIAL to STATE_J_NINE_NULL_A_NULL,
        ESCALATION to STATE_J_NINE_NULL_A_NULL,
        SILENT_ESCALATION to STATE_J_NINE_NULL_A_NULL,
        WARNING_LEVEL_DEACTIVATED_ERROR to STATE_J_NINE_NULL_A_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_J_NINE_NULL_A_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_J_NINE_NULL_A_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_J_NINE_NULL_A_NULL,
        WARNING_LEVEL_DELAYED to STATE_J_NINE_NULL_A_NULL,
        WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_J_NINE_NULL_A_NULL,
        WARNING_ACTIVE_NO_ECALL_ESC to STATE_J_NINE_NULL_A_NULL,
        UNKNOWN to STATE_J_NINE_NULL_A_NULL
    )
}
