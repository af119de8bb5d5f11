/*
 * Holds a fixed lookup table that turns a child presence detection warning level into one of the
 * STATE_R_FOURTEEN variants of the occupant presence detection UI state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * A singleton object with no methods, so the read-only table is built once and read in place. It
 * holds the same pairs as LastEvent12, so a lookup in either gives the same state.
 */
internal object LastEvent14 {

    /**
     * Twelve levels map onto ten states. NO_WARNING and INITIAL both give NULL_B_GREY,
     * WARNING_LEVEL_DELAYED and UNKNOWN both give NULL_B_NULL, and each other level has its own
     * state; SILENT_ESCALATION, for example, gives STATE_R_FOURTEEN_2_B_GREY. A level that is not
     * listed makes get return null.
     */
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_3_B_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_2_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_12_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_5_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_6_B_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_7_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_NULL_B_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_9_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_10_B_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_R_FOURTEEN_NULL_B_NULL
    )
}
