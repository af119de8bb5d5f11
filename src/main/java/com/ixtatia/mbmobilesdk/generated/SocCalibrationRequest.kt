/*
 * Maps the four SOC calibration request states to the protobuf numbers 0 to 3. ADAPTER decodes
 * through fromValue and treats SOC_CALIBRATION_REQUEST_UNKNOWN as the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class SocCalibrationRequest(
  override val value: Int,
) : WireEnum {
  SOC_CALIBRATION_REQUEST_UNKNOWN(0),
  SOC_CALIBRATION_REQUEST_NO_REQUEST(1),
  SOC_CALIBRATION_REQUEST_LOW_REQUEST(2),
  SOC_CALIBRATION_REQUEST_HIGH_REQUEST(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SocCalibrationRequest> = object : EnumAdapter<SocCalibrationRequest>(
      SocCalibrationRequest::class, 
      PROTO_3, 
      SOC_CALIBRATION_REQUEST_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): SocCalibrationRequest? = SocCalibrationRequest.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): SocCalibrationRequest? = when (value) {
      0 -> SOC_CALIBRATION_REQUEST_UNKNOWN
      1 -> SOC_CALIBRATION_REQUEST_NO_REQUEST
      2 -> SOC_CALIBRATION_REQUEST_LOW_REQUEST
      3 -> SOC_CALIBRATION_REQUEST_HIGH_REQUEST
      else -> null
    }
  }
}
