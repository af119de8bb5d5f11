/*
 * Maps the charging flap error codes carried on the wire to enum constants, and back, for Wire's
 * proto3 encoding. The ADAPTER object handles the bytes. It relies on fromValue for every lookup
 * from a number to a constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ChargingFlapErrorDetails(
  override val value: Int
) : WireEnum {
  CHARGING_FLAP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE(0),

  CHARGING_FLAP_ERROR_DETAILS_OPENING_DEFECT_SEARCH_WORKSHOP(1),

  CHARGING_FLAP_ERROR_DETAILS_BLOCKED(2),

  /**
   * No constant has the number 3, so fromValue(3) returns null.
   */
  CHARGING_FLAP_ERROR_DETAILS_DRIVING_POSITION_NOT_PARKING(4),

  CHARGING_FLAP_ERROR_DETAILS_STATE_UNKNOWN(5),

  CHARGING_FLAP_ERROR_DETAILS_PRESSED_DETECTION_DEFECT(6),

  CHARGING_FLAP_ERROR_DETAILS_CLOSING_OF_AUTOMATED_FLAP_DEFECT(7);

  companion object {
    /**
     * The zero constant is passed as the identity value, which proto3 treats as the default when
     * the field is absent. EnumAdapter calls the fromValue override below when decoding, and Wire
     * raises EnumConstantNotFoundException when that lookup returns null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ChargingFlapErrorDetails> = object :
        EnumAdapter<ChargingFlapErrorDetails>(
        ChargingFlapErrorDetails::class,
        Syntax.PROTO_3, 
        ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE) {
      override fun fromValue(`value`: Int) = ChargingFlapErrorDetails.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ChargingFlapErrorDetails? = when (value) {
      0 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE
      1 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_OPENING_DEFECT_SEARCH_WORKSHOP
      2 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_BLOCKED
      4 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_DRIVING_POSITION_NOT_PARKING
      5 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_STATE_UNKNOWN
      6 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_PRESSED_DETECTION_DEFECT
      7 -> ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_CLOSING_OF_AUTOMATED_FLAP_DEFECT
      else -> null
    }
  }
}
