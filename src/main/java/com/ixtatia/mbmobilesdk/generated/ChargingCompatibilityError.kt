/*
 * Maps the wire integers 0 to 5 of a charging compatibility result to enum constants, so the value
 * can be read and written as a proto3 enum. ADAPTER delegates decoding to fromValue, and
 * CHARGING_COMPATIBILITY_ERROR_DEFAULT (0) is its default value.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ChargingCompatibilityError(
  override val `value`: Int,
) : WireEnum {
  CHARGING_COMPATIBILITY_ERROR_DEFAULT(0),
  CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY(1),
  CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY_WITH_ADDITIONAL_HARDWARE(2),
  CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY(3),
  CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY_WITH_ADDITIONAL_DEVICE(4),
  CHARGING_COMPATIBILITY_ERROR_NO_COMPATIBILITY(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingCompatibilityError> = object : EnumAdapter<ChargingCompatibilityError>(
      ChargingCompatibilityError::class,
      Syntax.PROTO_3,
      CHARGING_COMPATIBILITY_ERROR_DEFAULT
    ) {
      override fun fromValue(`value`: Int): ChargingCompatibilityError? =
          ChargingCompatibilityError.fromValue(value)
    }

    /**
     * Example: fromValue(3) gives CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY, while 6 or -1
     * gives null, which the adapter's decode reports as EnumConstantNotFoundException.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChargingCompatibilityError? = when (value) {
        0 -> CHARGING_COMPATIBILITY_ERROR_DEFAULT
        1 -> CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY
        2 ->
            CHARGING_COMPATIBILITY_ERROR_FULL_COMPATIBILITY_WITH_ADDITIONAL_HARDWARE
        3 -> CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY
        4 ->
            CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY_WITH_ADDITIONAL_DEVICE
        5 -> CHARGING_COMPATIBILITY_ERROR_NO_COMPATIBILITY
        else -> null
    }
  }
}
