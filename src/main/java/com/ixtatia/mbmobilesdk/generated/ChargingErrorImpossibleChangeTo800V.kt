/*
 * Models the reason a change to 800V failed as a two-value proto3 enum, where 0 carries no
 * information and 1 reports being stuck at 400V. The adapter in the companion object encodes a
 * constant's value and decodes by calling fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ChargingErrorImpossibleChangeTo800V(
  override val `value`: Int,
) : WireEnum {
  /**
   * 0 Default value, no information
   */
  CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_NO_INFO(0),

  /**
   * Value 1 is the sole constant describing a real error condition.
   */
  CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_800V_IMPOSSIBLE_STUCK_TO_400V(1),
  ;

  public companion object {
    /**
     * Uses NO_INFO as the identity, so under proto3 the zero value is omitted on the wire and
     * means the field is unset.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingErrorImpossibleChangeTo800V> = object :
        EnumAdapter<ChargingErrorImpossibleChangeTo800V>(ChargingErrorImpossibleChangeTo800V::class,
        Syntax.PROTO_3, CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_NO_INFO) {
      override fun fromValue(`value`: Int): ChargingErrorImpossibleChangeTo800V? =
          ChargingErrorImpossibleChangeTo800V.fromValue(value)
    }

    /**
     * Resolves 0 and 1 only; any other input, for example 2, yields null instead of a constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChargingErrorImpossibleChangeTo800V? = when (value) {
      0 -> CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_NO_INFO
      1 -> CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_800V_IMPOSSIBLE_STUCK_TO_400V
      else -> null
    }
  }
}
