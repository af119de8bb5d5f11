/*
 * Maps the protobuf enum numbers 0, 1, 4, 5 and 6 to Scope constants and back, and provides a Wire
 * enum adapter that decodes through fromValue and uses USER as the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Scope(
  override val value: Int
) : WireEnum {
  USER(0),

  ONBOARD_FENCES(1),

  SERVICE_PREREQUISITE(4),

  USER_PROFILE_PICTURE(5),

  CONNECT_TERMS_OF_USE_CHANGED(6);

  companion object {
    /**
     * Returns
     * [Scope][com.ixtatia.mbmobilesdk.generated.Scope]
     * for a known `value`, or null otherwise.
     */
    @JvmStatic
    fun fromValue(`value`: Int): Scope? = when (value) {
      0 -> USER
      1 -> ONBOARD_FENCES
      4 -> SERVICE_PREREQUISITE
      5 -> USER_PROFILE_PICTURE
      6 -> CONNECT_TERMS_OF_USE_CHANGED
      else -> null
    }

    /**
     * A number with no constant, such as 2 or 3, makes fromValue return null, which the
     * EnumAdapter reports as an EnumConstantNotFoundException.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Scope> = object : EnumAdapter<Scope>(
      Scope::class,
      Syntax.PROTO_3,
      USER
    ) {
      override fun fromValue(`value`: Int): Scope? = Scope.fromValue(value)
    }
  }
}
