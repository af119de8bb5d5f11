/*
 * Maps the five integer codes 0 to 4 of a proto3 enum to constants and back, so Wire messages can
 * read and write the field as a number. Encoding writes each constant's value, and decoding goes
 * through the adapter, which asks fromValue for the matching constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SohCalibrationNotifications(
  override val value: Int
) : WireEnum {
  SOH_CALIBRATION_NOTIFICATIONS_NO_SOH_CALIBRATION_NECESSARY(0),

  SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_1(1),

  SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_2(2),

  SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_3(3),

  SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_4(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SohCalibrationNotifications> = object :
        EnumAdapter<SohCalibrationNotifications>(
      SohCalibrationNotifications::class, 
      Syntax.PROTO_3, 
      SOH_CALIBRATION_NOTIFICATIONS_NO_SOH_CALIBRATION_NECESSARY
    ) {
      override fun fromValue(`value`: Int): SohCalibrationNotifications? =
          SohCalibrationNotifications.fromValue(value)
    }

    /**
     * Lookup matches on the stored code, not on declaration order. Any number outside 0 to 4, for
     * example fromValue(5), returns null, so callers get no fallback constant for an unknown code.
     */
    @JvmStatic
    fun fromValue(`value`: Int): SohCalibrationNotifications? = when (value) {
      0 -> SOH_CALIBRATION_NOTIFICATIONS_NO_SOH_CALIBRATION_NECESSARY
      1 -> SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_1
      2 -> SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_2
      3 -> SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_3
      4 -> SOH_CALIBRATION_NOTIFICATIONS_SEND_NOTIFICATION_LEVEL_4
      else -> null
    }
  }
}
