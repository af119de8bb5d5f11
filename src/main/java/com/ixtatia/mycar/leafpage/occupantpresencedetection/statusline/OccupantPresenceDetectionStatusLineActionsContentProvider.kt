/*
 * Converts a status-line popup state into the popup content to show, as a stateless one-way
 * lookup. A null state gives a null result, and every non-null state gives exactly one
 * OccupantPresenceDetectionPopupCases constant. The mapping is not reversible, because two states
 * share a result. FIRST_STEP and SECOND_STEP are never produced here.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.ACTIVATED_VEHICLE_ALARM
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.ALARM_DELAYED
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.ALARM_INTERRUPTED
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.COLD_INTERIOR_TEMPERATURE
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.CONTACTED_EMERGENCY_CENTER
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.E_CALL_SOON
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.EMERGENCY_SERVICE_DEACTIVATED
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.EMERGENCY_SERVICE_NOT_AVAILABLE
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.INTERIOR_TEMPERATURE_CRITICAL
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.PRESENCE_DETECTED_0
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.PRESENCE_DETECTED_E3
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.SAFETY_MEASURES_DISABLED
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.SAFETY_MEASURES_ENDING
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.SYSTEM_INACTIVE
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.SYSTEM_INOPERATIVE
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases.SYSTEM_MANUALLY_DEACTIVATED

class OccupantPresenceDetectionStatusLineActionsContentProvider {
  /**
   * The returned constant carries only resource ids; the caller resolves and displays them.
   */
  fun getStatusLineAction(
      statusLinePopupState: OPDStatusLinePopupState?
  ): OccupantPresenceDetectionPopupCases? {
    // The when is used as an expression, lists every state plus null and has no else branch. A new
    // OPDStatusLinePopupState value therefore stops this from compiling until it is mapped.
    return when (statusLinePopupState) {
      // State numbers do not follow the constant names. For example, ZERO gives
      // PRESENCE_DETECTED_E3 (short message) and TWO gives PRESENCE_DETECTED_0 (full message).
      OPDStatusLinePopupState.ZERO -> PRESENCE_DETECTED_E3
      // ONE and FIFTEEN both give ACTIVATED_VEHICLE_ALARM, so a result cannot be traced back to a
      // single state.
      OPDStatusLinePopupState.ONE -> ACTIVATED_VEHICLE_ALARM
      OPDStatusLinePopupState.TWO -> PRESENCE_DETECTED_0
      OPDStatusLinePopupState.THREE -> COLD_INTERIOR_TEMPERATURE
      OPDStatusLinePopupState.FOUR -> INTERIOR_TEMPERATURE_CRITICAL
      OPDStatusLinePopupState.FIVE -> SAFETY_MEASURES_ENDING
      OPDStatusLinePopupState.SIX -> E_CALL_SOON
      OPDStatusLinePopupState.SEVEN -> CONTACTED_EMERGENCY_CENTER
      OPDStatusLinePopupState.EIGHT -> SYSTEM_MANUALLY_DEACTIVATED
      OPDStatusLinePopupState.NINE -> SYSTEM_INACTIVE
      OPDStatusLinePopupState.TEN -> ALARM_DELAYED
      OPDStatusLinePopupState.ELEVEN -> SAFETY_MEASURES_DISABLED
      OPDStatusLinePopupState.TWELVE -> SYSTEM_INOPERATIVE
      OPDStatusLinePopupState.THIRTEEN -> ALARM_INTERRUPTED
      OPDStatusLinePopupState.FOURTEEN -> EMERGENCY_SERVICE_NOT_AVAILABLE
      OPDStatusLinePopupState.FIFTEEN -> ACTIVATED_VEHICLE_ALARM
      OPDStatusLinePopupState.SIXTEEN -> EMERGENCY_SERVICE_DEACTIVATED
      // The null case is explicit, so the caller must handle a null result.
      null -> null
    }
  }
}
