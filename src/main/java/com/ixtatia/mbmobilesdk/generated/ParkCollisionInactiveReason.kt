/*
 * Maps the wire integers 0 to 4 to reasons a park collision feature is inactive, and back. ADAPTER
 * delegates to fromValue and uses UNKNOWN (0) as the identity value, the proto3 default; NONE (1)
 * is a separate, explicit value.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParkCollisionInactiveReason(
  override val value: Int,
) : WireEnum {
  PARK_COLLISION_INACTIVE_REASON_UNKNOWN(0),
  PARK_COLLISION_INACTIVE_REASON_NONE(1),
  PARK_COLLISION_INACTIVE_REASON_VEHICLE_MOVING(2),
  PARK_COLLISION_INACTIVE_REASON_LOW_BATTERY(3),
  PARK_COLLISION_INACTIVE_REASON_SYSTEM_ERROR(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParkCollisionInactiveReason> = object : EnumAdapter<ParkCollisionInactiveReason>(
      ParkCollisionInactiveReason::class, 
      PROTO_3, 
      PARK_COLLISION_INACTIVE_REASON_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ParkCollisionInactiveReason? = ParkCollisionInactiveReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParkCollisionInactiveReason? = when (value) {
      0 -> PARK_COLLISION_INACTIVE_REASON_UNKNOWN
      1 -> PARK_COLLISION_INACTIVE_REASON_NONE
      2 -> PARK_COLLISION_INACTIVE_REASON_VEHICLE_MOVING
      3 -> PARK_COLLISION_INACTIVE_REASON_LOW_BATTERY
      4 -> PARK_COLLISION_INACTIVE_REASON_SYSTEM_ERROR
      else -> null
    }
  }
}
