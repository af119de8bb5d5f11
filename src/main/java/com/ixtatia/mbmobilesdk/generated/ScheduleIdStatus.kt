/*
 * Defines a proto3 enum with wire numbers 0 and 210, and an adapter that converts numbers to
 * constants through fromValue, with SCHEDULE_ID_STATUS_INITIAL passed as its identity value.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ScheduleIdStatus(
  override val `value`: Int,
) : WireEnum {
  SCHEDULE_ID_STATUS_INITIAL(0),
  SCHEDULE_ID_STATUS_DELETED(210),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScheduleIdStatus> = object : EnumAdapter<ScheduleIdStatus>(
      ScheduleIdStatus::class, 
      Syntax.PROTO_3, 
      SCHEDULE_ID_STATUS_INITIAL
    ) {
      override fun fromValue(`value`: Int): ScheduleIdStatus? = ScheduleIdStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ScheduleIdStatus? = when (value) {
      0 -> SCHEDULE_ID_STATUS_INITIAL
      210 -> SCHEDULE_ID_STATUS_DELETED
      else -> null
    }
  }
}
