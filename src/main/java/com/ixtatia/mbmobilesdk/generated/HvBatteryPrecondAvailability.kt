/*
 * Lists the availability states for HV battery preconditioning as a proto3 enum of three constants
 * numbered 0 to 2, with an adapter that maps each wire integer to its constant. Any other integer
 * is not accepted as a constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class HvBatteryPrecondAvailability(
  override val value: Int,
) : WireEnum {
  HV_BATTERY_PRECOND_AVAILABILITY_UNKNOWN(0),
  HV_BATTERY_PRECOND_AVAILABILITY_NOT_AVAILABLE(1),
  HV_BATTERY_PRECOND_AVAILABILITY_AVAILABLE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HvBatteryPrecondAvailability> = object : EnumAdapter<HvBatteryPrecondAvailability>(
      HvBatteryPrecondAvailability::class, 
      PROTO_3, 
      HV_BATTERY_PRECOND_AVAILABILITY_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): HvBatteryPrecondAvailability? = HvBatteryPrecondAvailability.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HvBatteryPrecondAvailability? = when (value) {
      0 -> HV_BATTERY_PRECOND_AVAILABILITY_UNKNOWN
      1 -> HV_BATTERY_PRECOND_AVAILABILITY_NOT_AVAILABLE
      2 -> HV_BATTERY_PRECOND_AVAILABILITY_AVAILABLE
      else -> null
    }
  }
}
