/*
 * Maps the two integer codes 0 and 1 of a proto3 enum to constants and back, letting Wire encode
 * and decode the field as a number.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohCalibrationRequired(
  override val value: Int
) : WireEnum {
  SOH_CALIBRATION_NOT_REQUIRED(0),

  SOH_CALIBRATION_REQUIRED(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SohCalibrationRequired> = object :
        EnumAdapter<SohCalibrationRequired>(
      SohCalibrationRequired::class, 
      Syntax.PROTO_3, 
      SOH_CALIBRATION_NOT_REQUIRED
    ) {
      // Decoding relies on this override. A null result, for example for 2 or -1, marks the number
      // as unknown to this enum.
      override fun fromValue(`value`: Int): SohCalibrationRequired? =
          SohCalibrationRequired.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): SohCalibrationRequired? = when (value) {
      0 -> SOH_CALIBRATION_NOT_REQUIRED
      1 -> SOH_CALIBRATION_REQUIRED
      else -> null
    }
  }
}
