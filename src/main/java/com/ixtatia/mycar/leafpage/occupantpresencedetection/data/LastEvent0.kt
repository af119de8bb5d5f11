/*
 * Holds a two-level lookup table from a counter bucket and a child-presence warning level to an
 * OccupantPresenceDetectionUiStateV11 value. The outer map is keyed by CounterRange, as produced
 * by CounterRange.mapToCounterRange. Each inner map is keyed by ChildPresenceDetectionWarningLevel
 * and lists the same twelve levels. A full lookup is therefore uiStateMatrix[range]?.get(level).
 * Either step yields null if its key is absent from the table.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11.*

internal object LastEvent0 {
    // The ZERO row maps every level to STATE_A_NULL_1_A_NULL. The NEGATIVE_OR_NO_VALUE row does
    // the same except for UNKNOWN, which gets STATE_A_NULL_NULL_A_NULL. The FORTY_EIGHT and
    // POSITIVE rows are identical. FORTY differs from them only for NO_WARNING
    // (STATE_B_ZERO_L_B_GREY) and INITIAL (STATE_C_NULL_L_B_GREY). For example, a counter of 40,
    // 41 or 48 with ESCALATION all resolve to STATE_B_ONE_3_B_GREY. If mapOf gets a key twice, the
    // later pair silently replaces the earlier one, so a copied line must have its key changed.
    val uiStateMatrix = mapOf(
        CounterRange.ZERO to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.INITIAL to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.ESCALATION to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_A_NULL_1_A_NULL
        ),
        CounterRange.FORTY to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_B_ZERO_L_B_GREY,
            ChildPresenceDetectionWarningLevel.INITIAL to STATE_C_NULL_L_B_GREY,
            ChildPresenceDetectionWarningLevel.ESCALATION to STATE_B_ONE_3_B_GREY,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_B_TWO_2_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_C_NULL_12_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_C_NULL_5_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_C_NULL_6_B_RED,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_C_NULL_7_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_C_NULL_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_B_TWO_9_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_B_FIFTEEN_10_B_GREY,
            ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_C_NULL_NULL_B_NULL
        ),
        CounterRange.FORTY_EIGHT to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.INITIAL to STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.ESCALATION to STATE_B_ONE_3_B_GREY,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_B_TWO_2_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_C_NULL_12_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_C_NULL_5_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_C_NULL_6_B_RED,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_C_NULL_7_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_C_NULL_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_B_TWO_9_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_B_FIFTEEN_10_B_GREY,
            ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_C_NULL_NULL_B_NULL
        ),
        CounterRange.POSITIVE to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.INITIAL to STATE_C_NULL_NULL_B_GREY,
            ChildPresenceDetectionWarningLevel.ESCALATION to STATE_B_ONE_3_B_GREY,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_B_TWO_2_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_C_NULL_12_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_C_NULL_5_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_C_NULL_6_B_RED,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_C_NULL_7_B_YELLOW,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_C_NULL_NULL_B_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_B_TWO_9_B_GREY,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_B_FIFTEEN_10_B_GREY,
            ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_C_NULL_NULL_B_NULL
        ),
        CounterRange.NEGATIVE_OR_NO_VALUE to mapOf(
            ChildPresenceDetectionWarningLevel.NO_WARNING to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.INITIAL to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.ESCALATION to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to STATE_A_NULL_1_A_NULL,
            ChildPresenceDetectionWarningLevel.UNKNOWN to STATE_A_NULL_NULL_A_NULL
        )
    )
}
