/*
 * Maps the wire integers 0, 1 and 2 to park collision picture transfer states (unknown,
 * deselected, selected) and back. ADAPTER delegates to fromValue and uses UNKNOWN (0) as its
 * identity value, the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParkCollisionPictureTransferStatus(
  override val value: Int,
) : WireEnum {
  PARK_COLLISION_PICTURE_TRANSFER_STATUS_UNKNOWN(0),
  PARK_COLLISION_PICTURE_TRANSFER_STATUS_DESELECTED(1),
  PARK_COLLISION_PICTURE_TRANSFER_STATUS_SELECTED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParkCollisionPictureTransferStatus> = object : EnumAdapter<ParkCollisionPictureTransferStatus>(
      ParkCollisionPictureTransferStatus::class, 
      PROTO_3, 
      PARK_COLLISION_PICTURE_TRANSFER_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ParkCollisionPictureTransferStatus? = ParkCollisionPictureTransferStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParkCollisionPictureTransferStatus? = when (value) {
      0 -> PARK_COLLISION_PICTURE_TRANSFER_STATUS_UNKNOWN
      1 -> PARK_COLLISION_PICTURE_TRANSFER_STATUS_DESELECTED
      2 -> PARK_COLLISION_PICTURE_TRANSFER_STATUS_SELECTED
      else -> null
    }
  }
}
