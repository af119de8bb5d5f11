/*
 * Maps every listed child presence detection warning level to the single V11 UI state
 * STATE_H_EIGHT_NULL_E_NULL, so the result never depends on which of these levels is given.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel.*
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

object LastEvent6 {
    // All twelve keys hold the same value, so giving one level its own state means editing only
    // that entry. A level absent from the keys still yields null from get, not this state.
    val uiStateMatrix = mapOf(
        NO_WARNING to STATE_H_EIGHT_NULL_E_NULL,
        INITIAL to STATE_H_EIGHT_NULL_E_NULL,
        ESCALATION to STATE_H_EIGHT_NULL_E_NULL,
        SILENT_ESCALATION to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_LEVEL_DEACTIVATED_ERROR to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_LEVEL_DELAYED to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_H_EIGHT_NULL_E_NULL,
        WARNING_ACTIVE_NO_ECALL_ESC to STATE_H_EIGHT_NULL_E_NULL,
        UNKNOWN to STATE_H_EIGHT_NULL_E_NULL
    )
}
