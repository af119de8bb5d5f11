/*
 * Defines a proto3 enum of update states numbered 0 to 9, with UPDATE_STATUS_UNKNOWN as the
 * adapter's identity value; ADAPTER resolves numbers through fromValue, so both lookup paths share
 * one mapping.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UpdateStatus(
  override val value: Int
) : WireEnum {
  UPDATE_STATUS_UNKNOWN(0),
  AWAIT_REPROGRAMMING(1),
  AWAIT_REPROGRAMMING_STARTABLE(2),
  REPROG_ACTIVE(3),
  POSTPONED(4),
  SUCCESSFUL(5),
  FAILURE(6),
  PANIC(7),
  ERROR(8),
  CONFIRMED_STARTED(9);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateStatus> = object : EnumAdapter<UpdateStatus>(
      UpdateStatus::class,
      Syntax.PROTO_3,
      UPDATE_STATUS_UNKNOWN
    ) {
      override fun fromValue(value: Int): UpdateStatus? = UpdateStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): UpdateStatus? = when (value) {
      0 -> UPDATE_STATUS_UNKNOWN
      1 -> AWAIT_REPROGRAMMING
      2 -> AWAIT_REPROGRAMMING_STARTABLE
      3 -> REPROG_ACTIVE
      4 -> POSTPONED
      5 -> SUCCESSFUL
      6 -> FAILURE
      7 -> PANIC
      8 -> ERROR
      9 -> CONFIRMED_STARTED
      else -> null
    }
  }
}
