/*
 * Maps the three integer codes 0 to 2 of a proto3 enum to constants and back, so Wire can encode
 * and decode the field as a number. Decoding passes each number through fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohCalibrationRequest(
  override val value: Int
) : WireEnum {
  SOH_CALIBRATION_REQUEST_NO_REQUEST(0),

  SOH_CALIBRATION_REQUEST_LOW_REQUEST(1),

  SOH_CALIBRATION_REQUEST_HIGH_REQUEST(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SohCalibrationRequest> = object :
        EnumAdapter<SohCalibrationRequest>(
      SohCalibrationRequest::class, 
      Syntax.PROTO_3, 
      SOH_CALIBRATION_REQUEST_NO_REQUEST
    ) {
      override fun fromValue(`value`: Int): SohCalibrationRequest? =
          SohCalibrationRequest.fromValue(value)
    }

    /**
     * The when matches the stored codes, so any value other than 0, 1 or 2 returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): SohCalibrationRequest? = when (value) {
      0 -> SOH_CALIBRATION_REQUEST_NO_REQUEST
      1 -> SOH_CALIBRATION_REQUEST_LOW_REQUEST
      2 -> SOH_CALIBRATION_REQUEST_HIGH_REQUEST
      else -> null
    }
  }
}
