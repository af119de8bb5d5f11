/*
 * Lists the tow-protection activation states as proto3 enum integers. ADAPTER encodes and decodes
 * them through Wire's EnumAdapter and leaves the number-to-constant lookup to fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class TowProtectionActivationStatus(override val value: Int) : WireEnum {
  TOW_PROTECTION_ACTIVATION_STATUS_OFF(0),
  TOW_PROTECTION_ACTIVATION_STATUS_ON(1),
  TOW_PROTECTION_ACTIVATION_STATUS_INIT(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TowProtectionActivationStatus> = object :
        EnumAdapter<TowProtectionActivationStatus>(
      TowProtectionActivationStatus::class,
      Syntax.PROTO_3,
      TOW_PROTECTION_ACTIVATION_STATUS_OFF,
    ) {
      override fun fromValue(value: Int): TowProtectionActivationStatus? =
          TowProtectionActivationStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TowProtectionActivationStatus? = when (value) {
      0 -> TOW_PROTECTION_ACTIVATION_STATUS_OFF
      1 -> TOW_PROTECTION_ACTIVATION_STATUS_ON
      2 -> TOW_PROTECTION_ACTIVATION_STATUS_INIT
      else -> null
    }
  }
}
