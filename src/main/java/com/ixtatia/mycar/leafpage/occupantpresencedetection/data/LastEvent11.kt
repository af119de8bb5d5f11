/*
 * Holds a fixed lookup table that turns a child presence detection warning level into an occupant
 * presence detection UI state, and here every listed level gets the same state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * A singleton object, so the table is built once, on first access, and shared by every reader; it
 * has no mutable state and no methods.
 */
internal object LastEvent11 {

    /**
     * All twelve listed levels map to STATE_P_THIRTEEN_NULL_A_NULL, so NO_WARNING and UNKNOWN, for
     * example, give the same result. mapOf returns a read-only map, and a level that is not listed
     * makes get return null instead of a state.
     */
    val uiStateMatrix = mapOf(
        ChildPresenceDetectionWarningLevel.NO_WARNING to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.INITIAL to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.SILENT_ESCALATION to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DEACTIVATED_ERROR to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_SOON to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_LEVEL_DELAYED to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_SIL_ESC to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.WARNING_ACTIVE_NO_ECALL_ESC to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL,
        ChildPresenceDetectionWarningLevel.UNKNOWN to OccupantPresenceDetectionUiStateV11.STATE_P_THIRTEEN_NULL_A_NULL
    )
}
