/*
 * Holds a fixed lookup table that turns a child presence detection warning level into one of the
 * STATE_D_FOUR variants of the occupant presence detection UI state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * A singleton object with no methods, so the read-only table is built once and read in place by
 * whatever looks up a level.
 */
internal object LastEvent2 {

    /**
     * Twelve levels map onto ten states. ESCALATION gives STATE_D_FOUR_4_F_GREY and
     * WARNING_LEVEL_ACTIVE_ECALL_SOON gives STATE_D_FOUR_4_F_YELLOW, which are different constants
     * even though both names contain 4. NO_WARNING and INITIAL share NULL_F_GREY, and
     * WARNING_LEVEL_DELAYED and UNKNOWN share NULL_F_NULL. A level that is not listed makes get
     * return null.
     */
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_NULL_F_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_NULL_F_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_4_F_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_2_F_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_12_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_4_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_6_F_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_7_F_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_NULL_F_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_9_F_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_10_F_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_D_FOUR_NULL_F_NULL
    )
}
