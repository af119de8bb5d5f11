/*
 * Pairs the two interior protection selection states with wire numbers 0 and 1. ADAPTER decodes
 * through fromValue and uses INTERIOR_PROTECTION_SELECTION_STATUS_DESELETED as its default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class InteriorProtectionSelectionStatus(
  override val `value`: Int
) : WireEnum {
  INTERIOR_PROTECTION_SELECTION_STATUS_DESELETED(0),

  INTERIOR_PROTECTION_SELECTION_STATUS_SELECTED(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InteriorProtectionSelectionStatus> = object :
        EnumAdapter<InteriorProtectionSelectionStatus>(
      InteriorProtectionSelectionStatus::class, 
      Syntax.PROTO_3, 
      INTERIOR_PROTECTION_SELECTION_STATUS_DESELETED
    ) {
      override
          fun fromValue(`value`: Int): InteriorProtectionSelectionStatus? = InteriorProtectionSelectionStatus.fromValue(value)
    }

    @JvmStatic
    public
        /**
         * Only 0 and 1 map to a constant; any other number, such as 2, returns null.
         */
        fun fromValue(`value`: Int): InteriorProtectionSelectionStatus? = when (value) {
      0 -> INTERIOR_PROTECTION_SELECTION_STATUS_DESELETED
      1 -> INTERIOR_PROTECTION_SELECTION_STATUS_SELECTED
      else -> null
    }
  }
}
