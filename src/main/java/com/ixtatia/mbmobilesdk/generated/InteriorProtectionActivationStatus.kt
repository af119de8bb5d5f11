/*
 * Gives the three interior protection activation states their wire numbers 0, 1 and 2. ADAPTER
 * decodes through fromValue, and OFF, at 0, is the default passed to EnumAdapter.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class InteriorProtectionActivationStatus(
  override val `value`: Int
) : WireEnum {
  INTERIOR_PROTECTION_ACTIVATION_STATUS_OFF(0),

  INTERIOR_PROTECTION_ACTIVATION_STATUS_ON(1),

  INTERIOR_PROTECTION_ACTIVATION_STATUS_INIT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InteriorProtectionActivationStatus> = object :
        EnumAdapter<InteriorProtectionActivationStatus>(
      InteriorProtectionActivationStatus::class, 
      Syntax.PROTO_3, 
      INTERIOR_PROTECTION_ACTIVATION_STATUS_OFF
    ) {
      override
          fun fromValue(`value`: Int): InteriorProtectionActivationStatus? = InteriorProtectionActivationStatus.fromValue(value)
    }

    @JvmStatic
    public
        /**
         * Any number other than 0, 1 or 2, such as 3 or -1, gives null, so callers must handle an
         * unrecognized status.
         */
        fun fromValue(`value`: Int): InteriorProtectionActivationStatus? = when (value) {
      0 -> INTERIOR_PROTECTION_ACTIVATION_STATUS_OFF
      1 -> INTERIOR_PROTECTION_ACTIVATION_STATUS_ON
      2 -> INTERIOR_PROTECTION_ACTIVATION_STATUS_INIT
      else -> null
    }
  }
}
