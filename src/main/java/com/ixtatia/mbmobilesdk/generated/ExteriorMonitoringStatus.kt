package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ExteriorMonitoringStatus(
  override val value: Int,
) : WireEnum {
  EXTERIOR_MONITORING_STATUS_UNKNOWN(0),
  EXTERIOR_MONITORING_STATUS_INACTIVE(1),
  EXTERIOR_MONITORING_STATUS_ACTIVE(2),
  EXTERIOR_MONITORING_STATUS_ERROR(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExteriorMonitoringStatus> = object : EnumAdapter<ExteriorMonitoringStatus>(
      ExteriorMonitoringStatus::class, 
      PROTO_3, 
      EXTERIOR_MONITORING_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ExteriorMonitoringStatus? = ExteriorMonitoringStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ExteriorMonitoringStatus? = when (value) {
      0 -> EXTERIOR_MONITORING_STATUS_UNKNOWN
      1 -> EXTERIOR_MONITORING_STATUS_INACTIVE
      2 -> EXTERIOR_MONITORING_STATUS_ACTIVE
      3 -> EXTERIOR_MONITORING_STATUS_ERROR
      else -> null
    }
  }
}
