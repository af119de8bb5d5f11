/*
 * Maps proto3 integer codes to status constants and back. No constant uses 2, so fromValue returns
 * null for 2 and for any other unlisted number.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class AttributeStatus(
  override val value: Int,
) : WireEnum {
  VALUE_VALID(0),
  VALUE_NOT_RECEIVED(1),
  VALUE_INVALID(3),
  VALUE_NOT_AVAILABLE(4),
  ;

  companion object {
    /**
     * VALUE_VALID, whose value is 0, is passed to the adapter as its default constant.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AttributeStatus> = object : EnumAdapter<AttributeStatus>(
      AttributeStatus::class, 
      PROTO_3, 
      VALUE_VALID
    ) {
      override fun fromValue(`value`: Int): AttributeStatus? = AttributeStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AttributeStatus? = when (value) {
      0 -> VALUE_VALID
      1 -> VALUE_NOT_RECEIVED
      3 -> VALUE_INVALID
      4 -> VALUE_NOT_AVAILABLE
      else -> null
    }
  }
}
