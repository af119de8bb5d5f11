/*
 * Lists the emergency power supply states as a proto3 enum of three constants numbered 0 to 2,
 * with an adapter that maps each wire integer to its constant. Any other integer is not accepted
 * as a constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class EmergencyPowerSupply(
  override val value: Int,
) : WireEnum {
  EMERGENCY_POWER_SUPPLY_UNKNOWN(0),
  EMERGENCY_POWER_SUPPLY_OFF(1),
  EMERGENCY_POWER_SUPPLY_ON(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmergencyPowerSupply> = object : EnumAdapter<EmergencyPowerSupply>(
      EmergencyPowerSupply::class, 
      PROTO_3, 
      EMERGENCY_POWER_SUPPLY_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): EmergencyPowerSupply? = EmergencyPowerSupply.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): EmergencyPowerSupply? = when (value) {
      0 -> EMERGENCY_POWER_SUPPLY_UNKNOWN
      1 -> EMERGENCY_POWER_SUPPLY_OFF
      2 -> EMERGENCY_POWER_SUPPLY_ON
      else -> null
    }
  }
}
