/*
 * Turns a vehicle status snapshot into one occupant presence detection UI state. Three child
 * presence detection attributes (last event, counter and level) are each used only when valid and
 * non-null; otherwise they fall back to UNKNOWN or NEGATIVE_OR_NO_VALUE defaults. The last event
 * picks a lookup table object. Some tables are keyed by level alone, others by counter range and
 * then level. A missing table entry falls back to STATE_A_NULL_1_A_NULL.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.CounterRange
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent0
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent1
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent10
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent11
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent12
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent13
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent2
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent3
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent4
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent5
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent6
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent7
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent8
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEvent9
import com.ixtatia.mycar.leafpage.occupantpresencedetection.data.LastEventUnknown

class OccupantPresenceDetectionUiStateMapper {

  /**
   * Never returns null. For example, an invalid last event becomes UNKNOWN, which leads to the
   * LastEventUnknown table being read by counter range and level. If that pair has no entry, the
   * elvis operator at the end yields STATE_A_NULL_1_A_NULL.
   */
  fun mapCarStatusToUIState(status: VehicleStatus): OccupantPresenceDetectionUiStateV11 =
      convertEventToStatusLineContent(
          warningLastEvent =
              status.warnings.childPresenceDetectionWarningLastEvent.takeIf {
                // Both checks are needed, since a valid attribute can still carry a null value.
                // Either failure leads to the UNKNOWN default rather than a null dereference.
                it.isValid() && it.value != null
              }?.value
                  ?: ChildPresenceDetectionWarningLastEvent.UNKNOWN,
          warningCounter =
              status.warnings.childPresenceDetectionWarningCounter.takeIf {
                it.isValid() && it.value != null
              }?.let {
                // The counter is turned into a range only after the same validity and non-null
                // check. An unusable counter skips the mapping and becomes NEGATIVE_OR_NO_VALUE.
                CounterRange.mapToCounterRange(it)
              }
                  ?: CounterRange.NEGATIVE_OR_NO_VALUE,
          warningLevel =
              status.warnings.childPresenceDetectionWarningLevel.takeIf {
                it.isValid() && it.value != null
              }?.value
                  ?: ChildPresenceDetectionWarningLevel.UNKNOWN,
      )
          ?: OccupantPresenceDetectionUiStateV11.STATE_A_NULL_1_A_NULL

  /**
   * Returns null when the chosen table has no entry for the given key, and the caller supplies the
   * fallback. Because this when is an expression with no else branch, adding a constant to the
   * last-event type stops it compiling until a matching branch is added here.
   */
  private fun convertEventToStatusLineContent(
      warningLastEvent: ChildPresenceDetectionWarningLastEvent,
      warningCounter: CounterRange,
      warningLevel: ChildPresenceDetectionWarningLevel,
  ): OccupantPresenceDetectionUiStateV11? =
      when (warningLastEvent) {
        // Uses a two-level lookup, first by counter range and then by level. The safe call makes a
        // missing key at either level produce null.
        ChildPresenceDetectionWarningLastEvent.NO_WARNING_INITIAL ->
            LastEvent0.uiStateMatrix[warningCounter]?.get(warningLevel)

        // Single-level table: the counter range is ignored for this event.
        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_TEMPERATURE_DECREASE ->
            LastEvent1.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_TEMPERATURE_INCREASE ->
            LastEvent2.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_BATTERY_LOW ->
            LastEvent3.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_SOON ->
            LastEvent4.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_TRANSMITTED ->
            LastEvent5.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED ->
            LastEvent6.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.NO_WARNING_NO_EVENT ->
            LastEvent7.uiStateMatrix[warningLevel]

        // The delayed warning also depends on the counter range, like the initial no-warning case.
        ChildPresenceDetectionWarningLastEvent.WARNING_DELAYED ->
            LastEvent8.uiStateMatrix[warningCounter]?.get(warningLevel)

        ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_BATTERY ->
            LastEvent9.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_ERROR ->
            LastEvent10.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_UNLOCK ->
            LastEvent11.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_NOT_AVAILABLE ->
            LastEvent12.uiStateMatrix[warningLevel]

        ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_NOT_AVAILABLE_PUSH_NOTIFICATION ->
            LastEvent13.uiStateMatrix[warningLevel]

        // Shares the unknown table with UNKNOWN, so both show the same state for any given counter
        // range and level.
        ChildPresenceDetectionWarningLastEvent.CAMERA_NOT_AVAILABLE ->
            LastEventUnknown.uiStateMatrix[warningCounter]?.get(warningLevel)
        ChildPresenceDetectionWarningLastEvent.UNKNOWN ->
            LastEventUnknown.uiStateMatrix[warningCounter]?.get(warningLevel)
      }
}
