/*
 * Maps the two integer codes 0 and 1 of a proto3 enum to constants and back for Wire encoding and
 * decoding, with the adapter passing each decoded number to fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohCalibrationPlanned(
  override val value: Int
) : WireEnum {
  SOH_CALIBRATION_NOT_PLANNED(0),

  SOH_CALIBRATION_PLANNED(1);

  companion object {
    /**
     * SOH_CALIBRATION_NOT_PLANNED is passed as the identity value, the proto3 default that an
     * absent field reads as.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SohCalibrationPlanned> = object : EnumAdapter<SohCalibrationPlanned>(
      SohCalibrationPlanned::class, 
      Syntax.PROTO_3, 
      SOH_CALIBRATION_NOT_PLANNED
    ) {
      override fun fromValue(`value`: Int): SohCalibrationPlanned? =
          SohCalibrationPlanned.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): SohCalibrationPlanned? = when (value) {
      0 -> SOH_CALIBRATION_NOT_PLANNED
      1 -> SOH_CALIBRATION_PLANNED
      else -> null
    }
  }
}
