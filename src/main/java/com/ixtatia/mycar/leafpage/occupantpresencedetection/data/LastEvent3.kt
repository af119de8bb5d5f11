/*
 * Holds a fixed lookup table that turns a child presence detection warning level into one of the
 * STATE_E_FIVE variants of the occupant presence detection UI state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * A singleton object with no methods, so the read-only table is built once and read in place by
 * whatever looks up a level.
 */
internal object LastEvent3 {

    /**
     * Twelve levels map onto ten states. ESCALATION gives STATE_E_FIVE_4_B_GREY and
     * WARNING_LEVEL_ACTIVE_ECALL_SOON gives STATE_E_FIVE_4_B_YELLOW, which are different constants
     * even though both names contain 4. NO_WARNING and INITIAL share NULL_B_GREY, and
     * WARNING_LEVEL_DELAYED and UNKNOWN share NULL_B_NULL. A level that is not listed makes get
     * return null.
     */
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_NULL_B_GREY,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_4_B_GREY,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_2_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_12_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_4_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_6_B_RED,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_7_B_YELLOW,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_NULL_B_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_9_B_GREY,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_10_B_GREY,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_E_FIVE_NULL_B_NULL
    )
}
