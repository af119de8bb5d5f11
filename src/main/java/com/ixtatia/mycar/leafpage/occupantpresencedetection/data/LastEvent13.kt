/*
 * Holds a fixed lookup table that turns a child presence detection warning level into one of the
 * STATE_R_SIXTEEN variants of the occupant presence detection UI state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * A singleton object with no methods, so the read-only table is built once and read in place.
 * Entry by entry it follows the layout of LastEvent12, with SIXTEEN in place of FOURTEEN.
 */
internal object LastEvent13 {

    /**
     * Twelve levels map onto ten states. NO_WARNING and INITIAL both give NULL_B_GREY,
     * WARNING_LEVEL_DELAYED and UNKNOWN both give NULL_B_NULL, and each other level has its own
     * state; WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED, for example, gives STATE_R_SIXTEEN_6_B_RED. A
     * level that is not listed makes get return null.
     */
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_3_B_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_2_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_12_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_5_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_6_B_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_7_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_NULL_B_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_9_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_10_B_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_R_SIXTEEN_NULL_B_NULL
    )
}
