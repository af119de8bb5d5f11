/*
 * Describes whether the vehicle refuses 400V charging, encoded as proto3 integers: 0 gives no
 * information and 1 says 400V charging is not possible. A companion Wire adapter converts between
 * these constants and their numbers, sharing the fromValue lookup below.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ChargingErrorVehicleNoSupport400V(
  override val `value`: Int,
) : WireEnum {
  /**
   * 0 Default value, no information
   */
  CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_NO_INFO(0),

  /**
   * Value 1 is the one constant that signals 400V charging is unavailable.
   */
  CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_400V_CHARGING_NOT_POSSIBLE(1),
  ;

  public companion object {
    /**
     * Available to Java as a static field; NO_INFO is the identity, so zero stands for an unset
     * field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingErrorVehicleNoSupport400V> = object :
        EnumAdapter<ChargingErrorVehicleNoSupport400V>(ChargingErrorVehicleNoSupport400V::class,
        Syntax.PROTO_3, CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_NO_INFO) {
      override fun fromValue(`value`: Int): ChargingErrorVehicleNoSupport400V? =
          ChargingErrorVehicleNoSupport400V.fromValue(value)
    }

    /**
     * Returns a constant for 0 or 1 and null for any other number, so unknown values are never
     * silently mapped to NO_INFO here.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChargingErrorVehicleNoSupport400V? = when (value) {
      0 -> CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_NO_INFO
      1 -> CHARGING_ERROR_VEHICLE_NO_SUPPORT_400V_400V_CHARGING_NOT_POSSIBLE
      else -> null
    }
  }
}
