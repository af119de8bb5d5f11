/*
 * Maps the three integer codes 0 to 2 of a proto3 enum to constants and back, so Wire messages can
 * carry the field as a number.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohFavorableConditions(
  override val value: Int
) : WireEnum {
  SOH_FAVORABLE_CONDITIONS_NOT_FAVORABLE(0),

  SOH_FAVORABLE_CONDITIONS_FAVOURABLE_LEVEL_1(1),

  SOH_FAVORABLE_CONDITIONS_FAVOURABLE_LEVEL_2(2);

  companion object {
    /**
     * The not-favorable constant is the identity value, the proto3 default that an absent field
     * decodes to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SohFavorableConditions> = object :
        EnumAdapter<SohFavorableConditions>(
      SohFavorableConditions::class, 
      Syntax.PROTO_3, 
      SOH_FAVORABLE_CONDITIONS_NOT_FAVORABLE
    ) {
      override fun fromValue(`value`: Int): SohFavorableConditions? =
          SohFavorableConditions.fromValue(value)
    }

    /**
     * Only 0, 1 and 2 match. Any other number, such as 3, returns null, which leaves the code
     * unresolved for the adapter and direct callers alike.
     */
    @JvmStatic
    fun fromValue(`value`: Int): SohFavorableConditions? = when (value) {
      0 -> SOH_FAVORABLE_CONDITIONS_NOT_FAVORABLE
      1 -> SOH_FAVORABLE_CONDITIONS_FAVOURABLE_LEVEL_1
      2 -> SOH_FAVORABLE_CONDITIONS_FAVOURABLE_LEVEL_2
      else -> null
    }
  }
}
