/*
 * Maps the wire integers 0, 1 and 2 to park collision activation states and back. ADAPTER
 * delegates to fromValue and treats UNKNOWN (0) as the identity value, the proto3 default that
 * needs no bytes.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParkCollisionActivationStatus(
  override val value: Int,
) : WireEnum {
  PARK_COLLISION_ACTIVATION_STATUS_UNKNOWN(0),
  PARK_COLLISION_ACTIVATION_STATUS_INACTIVE(1),
  PARK_COLLISION_ACTIVATION_STATUS_ACTIVE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParkCollisionActivationStatus> = object : EnumAdapter<ParkCollisionActivationStatus>(
      ParkCollisionActivationStatus::class, 
      PROTO_3, 
      PARK_COLLISION_ACTIVATION_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ParkCollisionActivationStatus? = ParkCollisionActivationStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParkCollisionActivationStatus? = when (value) {
      0 -> PARK_COLLISION_ACTIVATION_STATUS_UNKNOWN
      1 -> PARK_COLLISION_ACTIVATION_STATUS_INACTIVE
      2 -> PARK_COLLISION_ACTIVATION_STATUS_ACTIVE
      else -> null
    }
  }
}
