/*
 * Maps the wire integers 0, 1 and 2 to panic alarm states and back. ADAPTER converts through
 * fromValue, and UNKNOWN (0) is its identity value, the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class PanicAlarmActive(
  override val value: Int,
) : WireEnum {
  PANIC_ALARM_ACTIVE_UNKNOWN(0),
  PANIC_ALARM_ACTIVE_INACTIVE(1),
  PANIC_ALARM_ACTIVE_ACTIVE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PanicAlarmActive> = object : EnumAdapter<PanicAlarmActive>(
      PanicAlarmActive::class, 
      PROTO_3, 
      PANIC_ALARM_ACTIVE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PanicAlarmActive? = PanicAlarmActive.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PanicAlarmActive? = when (value) {
      0 -> PANIC_ALARM_ACTIVE_UNKNOWN
      1 -> PANIC_ALARM_ACTIVE_INACTIVE
      2 -> PANIC_ALARM_ACTIVE_ACTIVE
      else -> null
    }
  }
}
