/*
 * Maps the wire values 0 and 1 to the two PictureRecordingStatus constants and back, with
 * PICTURE_RECORDING_STATUS_NOT_ACTIVE as the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PictureRecordingStatus(
  override val `value`: Int,
) : WireEnum {
  PICTURE_RECORDING_STATUS_NOT_ACTIVE(0),
  PICTURE_RECORDING_STATUS_ACTIVE(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PictureRecordingStatus> = object : EnumAdapter<PictureRecordingStatus>(
      PictureRecordingStatus::class, 
      Syntax.PROTO_3, 
      PICTURE_RECORDING_STATUS_NOT_ACTIVE
    ) {
      override fun fromValue(value: Int): PictureRecordingStatus? = PictureRecordingStatus.fromValue(value)
    }

    /**
     * Any value other than 0 or 1 gives null, which the adapter turns into an
     * EnumConstantNotFoundException during decode.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PictureRecordingStatus? = when (value) {
      0 -> PICTURE_RECORDING_STATUS_NOT_ACTIVE
      1 -> PICTURE_RECORDING_STATUS_ACTIVE
      else -> null
    }
  }
}
