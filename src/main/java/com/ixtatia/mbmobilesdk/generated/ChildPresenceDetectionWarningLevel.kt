/*
 * Defines the Child Presence Detection warning levels as a Wire protobuf enum, each constant
 * carrying the integer code it has on the wire. Decoding goes through ADAPTER, which hands each
 * code to fromValue, and the adapter is built with NO_WARNING as its proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Warning level for the Child Presence Detection (CPD) function.
 */
enum class ChildPresenceDetectionWarningLevel(
    override val value: Int
) : WireEnum {
  NO_WARNING(0),

  INITIAL(1),

  ESCALATION(2),

  SILENT_ESCALATION(3),

  WARNING_LEVEL_DEACTIVATED_ERROR(4),

  WARNING_LEVEL_ACTIVE_ECALL_SOON(5),

  WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED(6),

  WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE(7),

  WARNING_LEVEL_DELAYED(8),

  WARNING_LEVEL_ACTIVE_NO_ECALL_SIL_ESC(9),

  WARNING_LEVEL_ACTIVE_NO_ECALL_ESC(10);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChildPresenceDetectionWarningLevel> = object :
        EnumAdapter<ChildPresenceDetectionWarningLevel>(
        ChildPresenceDetectionWarningLevel::class, 
        Syntax.PROTO_3, 
        NO_WARNING
      ) {
      // Delegates to the companion's fromValue, so the adapter and Java callers share one mapping.
      override fun fromValue(value: Int): ChildPresenceDetectionWarningLevel? = ChildPresenceDetectionWarningLevel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ChildPresenceDetectionWarningLevel? = when (value) {
      0 -> NO_WARNING
      1 -> INITIAL
      2 -> ESCALATION
      3 -> SILENT_ESCALATION
      4 -> WARNING_LEVEL_DEACTIVATED_ERROR
      5 -> WARNING_LEVEL_ACTIVE_ECALL_SOON
      6 -> WARNING_LEVEL_ACTIVE_ECALL_TRANSMITTED
      7 -> WARNING_LEVEL_ACTIVE_ECALL_NOT_AVAILABLE
      8 -> WARNING_LEVEL_DELAYED
      9 -> WARNING_LEVEL_ACTIVE_NO_ECALL_SIL_ESC
      10 -> WARNING_LEVEL_ACTIVE_NO_ECALL_ESC
      else -> null
    }
  }
}
