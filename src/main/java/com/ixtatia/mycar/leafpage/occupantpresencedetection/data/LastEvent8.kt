/*
 * Supplies a fixed two-level lookup table that turns a CounterRange and a
 * ChildPresenceDetectionWarningLevel into one OccupantPresenceDetectionUiStateV11 value. A caller
 * first reads the outer map by range and then reads the inner map by warning level. Nothing here
 * performs that lookup or holds mutable state, so readers may consult it in any order. The table
 * has five range rows of twelve warning-level entries each. Only three rows vary with the warning
 * level: ZERO and NEGATIVE_OR_NO_VALUE ignore it entirely, FORTY_EIGHT reacts only to
 * WARNING_LEVEL_DELAYED, and FORTY and POSITIVE share one identical mapping.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * As a Kotlin object, the single instance and its table are created on first access and then
 * shared by every reader. mapOf builds read-only maps, so code holding a reference cannot change
 * an entry through it. Both map levels keep insertion order when iterated, so the outer map yields
 * ZERO, FORTY_EIGHT, FORTY, POSITIVE, NEGATIVE_OR_NO_VALUE in that order. A range or warning level
 * left out of this table makes get return null rather than throwing, so a caller using get has to
 * handle a missing row or entry; getValue would throw NoSuchElementException instead.
 */
object LastEvent8 {
    /**
     * Worked lookups: FORTY with ESCALATION gives STATE_B_ONE_3_B_GREY, and POSITIVE with
     * ESCALATION gives the same value, because those two rows match entry for entry and so must be
     * edited together to stay alike. FORTY_EIGHT with NO_WARNING gives STATE_K_TEN_NULL_B_NULL,
     * while FORTY_EIGHT with WARNING_LEVEL_DELAYED gives STATE_K_TEN_8_B_NULL, the row's one
     * exception. ZERO or NEGATIVE_OR_NO_VALUE with any listed level gives
     * STATE_A_NULL_NULL_A_NULL. If a key were listed twice in one mapOf call, the later pair would
     * silently replace the earlier one.
     */
    val uiStateMatrix: Map<CounterRange, Map<ChildPresenceDetectionWarningLevel, OccupantPresenceDetectionUiStateV11>> = mapOf(
        CounterRange.ZERO to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL
        ),
        CounterRange.FORTY_EIGHT to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_8_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_K_TEN_NULL_B_NULL
        ),
        CounterRange.FORTY to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_B_ONE_3_B_GREY,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_B_TWO_2_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_12_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_5_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_6_B_RED,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_7_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_B_TWO_9_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_B_FIFTEEN_10_B_GREY,
            ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_NULL
        ),
        CounterRange.POSITIVE to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_B_ONE_3_B_GREY,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_B_TWO_2_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_12_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_5_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_6_B_RED,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_7_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_B_TWO_9_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_B_FIFTEEN_10_B_GREY,
            ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_C_NULL_NULL_B_NULL
        ),
        CounterRange.NEGATIVE_OR_NO_VALUE to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL,
            ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_A_NULL_NULL_A_NULL
        )
    )
}
