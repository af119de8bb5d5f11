/*
 * Lists fifteen warning events, numbered 0 through 14, and converts between them and their integer
 * wire values. ADAPTER encodes a constant's value and decodes through fromValue, with
 * NO_WARNING_INITIAL as the proto3 default for value 0. The numbers in the enum entries and in
 * fromValue must match one for one, or decoding will return the wrong constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ChildPresenceDetectionWarningLastEvent(
  override val value: Int
) : WireEnum {
  NO_WARNING_INITIAL(0),

  WARNING_ACTIVE_TEMPERATURE_DECREASE(1),

  WARNING_ACTIVE_TEMPERATURE_INCREASE(2),

  WARNING_ACTIVE_BATTERY_LOW(3),

  WARNING_ACTIVE_ECALL_SOON(4),

  WARNING_ACTIVE_ECALL_TRANSMITTED(5),

  WARNING_DEACTIVATED(6),

  NO_WARNING_NO_EVENT(7),

  WARNING_DELAYED(8),

  WARNING_DEACTIVATED_BATTERY(9),

  WARNING_DEACTIVATED_ERROR(10),

  WARNING_DEACTIVATED_UNLOCK(11),

  WARNING_ACTIVE_ECALL_NOT_AVAILABLE(12),

  WARNING_ACTIVE_ECALL_NOT_AVAILABLE_PUSH_NOTIFICATION(13),

  CAMERA_NOT_AVAILABLE(14);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChildPresenceDetectionWarningLastEvent> = object :
        EnumAdapter<ChildPresenceDetectionWarningLastEvent>(
      ChildPresenceDetectionWarningLastEvent::class, 
      Syntax.PROTO_3, 
      NO_WARNING_INITIAL
    ) {
      override fun fromValue(value: Int): ChildPresenceDetectionWarningLastEvent? =
          ChildPresenceDetectionWarningLastEvent.fromValue(value)
    }

    /**
     * Numbers outside 0 to 14, such as 15 or -1, return null rather than a constant. Each of 0 to
     * 14 maps to exactly one entry.
     */
    @JvmStatic
    fun fromValue(value: Int): ChildPresenceDetectionWarningLastEvent? = when (value) {
      0 -> NO_WARNING_INITIAL
      1 -> WARNING_ACTIVE_TEMPERATURE_DECREASE
      2 -> WARNING_ACTIVE_TEMPERATURE_INCREASE
      3 -> WARNING_ACTIVE_BATTERY_LOW
      4 -> WARNING_ACTIVE_ECALL_SOON
      5 -> WARNING_ACTIVE_ECALL_TRANSMITTED
      6 -> WARNING_DEACTIVATED
      7 -> NO_WARNING_NO_EVENT
      8 -> WARNING_DELAYED
      9 -> WARNING_DEACTIVATED_BATTERY
      10 -> WARNING_DEACTIVATED_ERROR
      11 -> WARNING_DEACTIVATED_UNLOCK
      12 -> WARNING_ACTIVE_ECALL_NOT_AVAILABLE
      13 -> WARNING_ACTIVE_ECALL_NOT_AVAILABLE_PUSH_NOTIFICATION
      14 -> CAMERA_NOT_AVAILABLE
      else -> null
    }
  }
}
