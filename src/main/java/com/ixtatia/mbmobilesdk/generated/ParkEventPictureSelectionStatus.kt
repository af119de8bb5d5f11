/*
 * Maps the wire integers 0, 1 and 2 to park event picture selection states (unknown, inactive,
 * active) and back. ADAPTER delegates to fromValue and uses UNKNOWN (0) as its identity value, the
 * proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParkEventPictureSelectionStatus(
  override val value: Int,
) : WireEnum {
  PARK_EVENT_PICTURE_SELECTION_STATUS_UNKNOWN(0),
  PARK_EVENT_PICTURE_SELECTION_STATUS_INACTIVE(1),
  PARK_EVENT_PICTURE_SELECTION_STATUS_ACTIVE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParkEventPictureSelectionStatus> = object : EnumAdapter<ParkEventPictureSelectionStatus>(
      ParkEventPictureSelectionStatus::class, 
      PROTO_3, 
      PARK_EVENT_PICTURE_SELECTION_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ParkEventPictureSelectionStatus? = ParkEventPictureSelectionStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParkEventPictureSelectionStatus? = when (value) {
      0 -> PARK_EVENT_PICTURE_SELECTION_STATUS_UNKNOWN
      1 -> PARK_EVENT_PICTURE_SELECTION_STATUS_INACTIVE
      2 -> PARK_EVENT_PICTURE_SELECTION_STATUS_ACTIVE
      else -> null
    }
  }
}
