/*
 * Maps the wire integers 0 to 3 to park event picture transmission states (unknown, idle,
 * recording, uploading) and back. ADAPTER delegates to fromValue and uses UNKNOWN (0) as its
 * identity value, the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParkEventPictureTransmissionStatus(
  override val value: Int,
) : WireEnum {
  PARK_EVENT_PICTURE_TRANSMISSION_STATUS_UNKNOWN(0),
  PARK_EVENT_PICTURE_TRANSMISSION_STATUS_IDLE(1),
  PARK_EVENT_PICTURE_TRANSMISSION_STATUS_RECORDING(2),
  PARK_EVENT_PICTURE_TRANSMISSION_STATUS_UPLOADING(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParkEventPictureTransmissionStatus> = object : EnumAdapter<ParkEventPictureTransmissionStatus>(
      ParkEventPictureTransmissionStatus::class, 
      PROTO_3, 
      PARK_EVENT_PICTURE_TRANSMISSION_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ParkEventPictureTransmissionStatus? = ParkEventPictureTransmissionStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParkEventPictureTransmissionStatus? = when (value) {
      0 -> PARK_EVENT_PICTURE_TRANSMISSION_STATUS_UNKNOWN
      1 -> PARK_EVENT_PICTURE_TRANSMISSION_STATUS_IDLE
      2 -> PARK_EVENT_PICTURE_TRANSMISSION_STATUS_RECORDING
      3 -> PARK_EVENT_PICTURE_TRANSMISSION_STATUS_UPLOADING
      else -> null
    }
  }
}
