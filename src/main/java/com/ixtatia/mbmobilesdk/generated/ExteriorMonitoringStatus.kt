/*
 * Lists the exterior monitoring statuses as a proto3 enum whose numbers are not contiguous: 0 to
 * 3, then 6, then 101 to 105. The adapter maps each listed integer to its constant, and any
 * unlisted integer is not accepted as a constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ExteriorMonitoringStatus(
  override val value: Int,
) : WireEnum {
  EXM_IDLE(0),
  EXM_WAKE_UP(1),
  EXM_RECORDING(2),
  EXM_REQUEST_SUBMITTED(3),
  EXM_COMPLETED(6),
  EXM_AE_REQUEST_DENIED(101),
  EXM_AE_INCAPABLE(102),
  EXM_AE_OVERRULED(103),
  EXM_AE_PLAY_PROTECTION_ACTIVE(104),
  EXM_AE_PRECONDITION_MISSING(105),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExteriorMonitoringStatus> = object : EnumAdapter<ExteriorMonitoringStatus>(
      ExteriorMonitoringStatus::class, 
      PROTO_3, 
      EXM_IDLE
    ) {
      override fun fromValue(`value`: Int): ExteriorMonitoringStatus? = ExteriorMonitoringStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ExteriorMonitoringStatus? = when (value) {
      0 -> EXM_IDLE
      1 -> EXM_WAKE_UP
      2 -> EXM_RECORDING
      3 -> EXM_REQUEST_SUBMITTED
      6 -> EXM_COMPLETED
      101 -> EXM_AE_REQUEST_DENIED
      102 -> EXM_AE_INCAPABLE
      103 -> EXM_AE_OVERRULED
      104 -> EXM_AE_PLAY_PROTECTION_ACTIVE
      105 -> EXM_AE_PRECONDITION_MISSING
      else -> null
    }
  }
}
