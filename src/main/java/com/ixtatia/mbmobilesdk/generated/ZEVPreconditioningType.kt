/*
 * Maps the proto3 wire integers 0, 1 and 2 to ZEVPreconditioningType constants so Wire can encode
 * and decode them. The fromValue of ADAPTER hands off to the companion's fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ZEVPreconditioningType(
  override val value: Int,
) : WireEnum {
  unknown_zev_preconditioning_command_type(0),
  immediate(1),
  departure(2),
  ;

  companion object {
    /**
     * The constant for 0 is passed as the adapter's identity value, which is the proto3 default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZEVPreconditioningType> = object : EnumAdapter<ZEVPreconditioningType>(
      ZEVPreconditioningType::class, 
      PROTO_3, 
      unknown_zev_preconditioning_command_type
    ) {
      override fun fromValue(`value`: Int): ZEVPreconditioningType? = ZEVPreconditioningType.fromValue(value)
    }

    /**
     * Any integer outside 0..2, such as 3, yields null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): ZEVPreconditioningType? = when (value) {
      0 -> unknown_zev_preconditioning_command_type
      1 -> immediate
      2 -> departure
      else -> null
    }
  }
}
