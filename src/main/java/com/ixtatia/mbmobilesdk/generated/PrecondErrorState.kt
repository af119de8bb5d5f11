/*
 * Maps the wire integers 0 to 6 to PrecondErrorState constants and back through an EnumAdapter,
 * with PRECOND_ERROR_STATE_NO_ERROR as the proto3 zero default that a containing message omits on
 * encode.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PrecondErrorState(
  override val `value`: Int,
) : WireEnum {
  PRECOND_ERROR_STATE_NO_ERROR(0),
  PRECOND_ERROR_STATE_PLAY_PROTECTION(1),
  PRECOND_ERROR_STATE_NO_ENERGY_BUDGET_AVAILABLE(2),
  PRECOND_ERROR_STATE_LOW_BUDGET(3),
  PRECOND_ERROR_STATE_SYSTEM_NOT_AVAILABLE(4),
  PRECOND_ERROR_STATE_PRECONDITIONING_ABORTED(5),
  PRECOND_ERROR_STATE_REGULAR_CLIMATIZATION_ACTIVE(6),
  ;

  companion object {
    /**
     * Adapter code reads and writes only the value field, so renaming a constant does not change
     * the bytes, while changing its number does.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PrecondErrorState> = object : EnumAdapter<PrecondErrorState>(
      PrecondErrorState::class, 
      Syntax.PROTO_3, 
      PRECOND_ERROR_STATE_NO_ERROR
    ) {
      override fun fromValue(value: Int): PrecondErrorState? = PrecondErrorState.fromValue(value)
    }

    /**
     * The adapter's fromValue delegates here, so this one mapping serves both decoding and direct
     * callers; unknown numbers, including negatives, return null and do not throw.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PrecondErrorState? = when (value) {
      0 -> PRECOND_ERROR_STATE_NO_ERROR
      1 -> PRECOND_ERROR_STATE_PLAY_PROTECTION
      2 -> PRECOND_ERROR_STATE_NO_ENERGY_BUDGET_AVAILABLE
      3 -> PRECOND_ERROR_STATE_LOW_BUDGET
      4 -> PRECOND_ERROR_STATE_SYSTEM_NOT_AVAILABLE
      5 -> PRECOND_ERROR_STATE_PRECONDITIONING_ABORTED
      6 -> PRECOND_ERROR_STATE_REGULAR_CLIMATIZATION_ACTIVE
      else -> null
    }
  }
}
