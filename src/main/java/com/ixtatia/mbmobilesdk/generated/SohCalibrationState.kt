/*
 * Maps the twelve integer codes 0 to 11 of a proto3 enum to constants and back for Wire encoding
 * and decoding. Code 0 is the not-active state, 1 is active and 2 is successful, while codes 3 to
 * 11 are the constants whose names end in ERROR. The companion adapter handles the wire format and
 * hands every decoded number to fromValue.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohCalibrationState(
  override val value: Int
) : WireEnum {
  SOH_CALIBRATION_STATE_NOT_ACTIVE(0),

  SOH_CALIBRATION_STATE_ACTIVE(1),

  SOH_CALIBRATION_STATE_SUCCESSFUL(2),

  SOH_CALIBRATION_STATE_BMS_UNDEFINED_ERROR(3),

  SOH_CALIBRATION_STATE_BMS_TEMPERATURE_ERROR(4),

  SOH_CALIBRATION_STATE_NO_CUSTOMER_PERMISSION_ERROR(5),

  SOH_CALIBRATION_STATE_NOT_ENOUGH_TIME_UNTIL_DEPARTURE_ERROR(6),

  SOH_CALIBRATION_STATE_USER_CANCELLED_ERROR(7),

  SOH_CALIBRATION_STATE_CHARGING_PROCESS_CANCELLED_ERROR(8),

  SOH_CALIBRATION_STATE_CHARGING_INFRASTRUCTURE_PROTOCOL_ERROR(9),

  SOH_CALIBRATION_STATE_CHARGING_INFRASTRUCTURE_POWER_REDUCTION_ERROR(10),

  SOH_CALIBRATION_STATE_UNDEFINED_ERROR(11);

  companion object {
    /**
     * SOH_CALIBRATION_STATE_NOT_ACTIVE is the identity value, so an absent field reads as not
     * active rather than as one of the error constants.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SohCalibrationState> = object : EnumAdapter<SohCalibrationState>(
      SohCalibrationState::class, 
      Syntax.PROTO_3, 
      SOH_CALIBRATION_STATE_NOT_ACTIVE
    ) {
      override fun fromValue(`value`: Int): SohCalibrationState? =
          SohCalibrationState.fromValue(value)
    }

    /**
     * Each code from 0 to 11 maps to exactly one constant. For example, 6 gives
     * SOH_CALIBRATION_STATE_NOT_ENOUGH_TIME_UNTIL_DEPARTURE_ERROR, while 12 or any negative number
     * gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): SohCalibrationState? = when (value) {
      0 -> SOH_CALIBRATION_STATE_NOT_ACTIVE
      1 -> SOH_CALIBRATION_STATE_ACTIVE
      2 -> SOH_CALIBRATION_STATE_SUCCESSFUL
      3 -> SOH_CALIBRATION_STATE_BMS_UNDEFINED_ERROR
      4 -> SOH_CALIBRATION_STATE_BMS_TEMPERATURE_ERROR
      5 -> SOH_CALIBRATION_STATE_NO_CUSTOMER_PERMISSION_ERROR
      6 -> SOH_CALIBRATION_STATE_NOT_ENOUGH_TIME_UNTIL_DEPARTURE_ERROR
      7 -> SOH_CALIBRATION_STATE_USER_CANCELLED_ERROR
      8 -> SOH_CALIBRATION_STATE_CHARGING_PROCESS_CANCELLED_ERROR
      9 -> SOH_CALIBRATION_STATE_CHARGING_INFRASTRUCTURE_PROTOCOL_ERROR
      10 -> SOH_CALIBRATION_STATE_CHARGING_INFRASTRUCTURE_POWER_REDUCTION_ERROR
      11 -> SOH_CALIBRATION_STATE_UNDEFINED_ERROR
      else -> null
    }
  }
}
