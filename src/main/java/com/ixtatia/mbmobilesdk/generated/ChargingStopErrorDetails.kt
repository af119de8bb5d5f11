/*
 * Converts between two proto3 enum constants and their integer wire values. ADAPTER writes a
 * constant's value and reads numbers back through fromValue, with the 0 constant as the proto3
 * default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ChargingStopErrorDetails(
  override val value: Int
) : WireEnum {
  CHARGING_STOP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE(0),

  CHARGING_STOP_ERROR_DETAILS_CHARGE_STOP_BUTTON_DEFECT(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChargingStopErrorDetails> = object : EnumAdapter<ChargingStopErrorDetails>(
      ChargingStopErrorDetails::class,
      Syntax.PROTO_3,
      CHARGING_STOP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE
    ) {
      override fun fromValue(value: Int): ChargingStopErrorDetails? = ChargingStopErrorDetails.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ChargingStopErrorDetails? = when (value) {
      0 -> CHARGING_STOP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE
      1 -> CHARGING_STOP_ERROR_DETAILS_CHARGE_STOP_BUTTON_DEFECT
      else -> null
    }
  }
}
