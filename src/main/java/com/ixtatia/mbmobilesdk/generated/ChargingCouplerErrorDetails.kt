/*
 * Lists the coupler error-detail codes that travel on the wire as integers 0 to 4, and pairs them
 * with a Wire adapter. Encoding writes each constant's value field; decoding reads a number and
 * resolves it through fromValue. The zero constant is the identity, so under proto3 it stands for
 * a field that was never set.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant carries its wire number in value, which the WireEnum interface exposes to the
 * adapter for encoding.
 */
public enum class ChargingCouplerErrorDetails(
  override val `value`: Int,
) : WireEnum {
  /**
   * 0. Default value.
   */
  CHARGING_COUPLER_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE(0),

  CHARGING_COUPLER_ERROR_DETAILS_RELIEVE_CHARGE_COUPLER_AND_RETRY(1),

  CHARGING_COUPLER_ERROR_DETAILS_CONTACT_SERVICE_HOTLINE_FOR_EMERGENCY_UNLOCK(2),

  CHARGING_COUPLER_ERROR_DETAILS_UNPLUG_AND_REPLUG_CHARGE_COUPLER(3),

  CHARGING_COUPLER_ERROR_DETAILS_CHARGE_COUPLER_LOCK_DEFECT(4),
  /**
   * The semicolon ends the constant list so the companion object can follow inside the enum body.
   */
  ;

  public companion object {
    /**
     * Exposed as a plain static field for Java callers; it uses PROTO_3 with the zero constant as
     * identity, which Wire leaves out when encoding.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingCouplerErrorDetails> = object :
        EnumAdapter<ChargingCouplerErrorDetails>(ChargingCouplerErrorDetails::class, Syntax.PROTO_3, CHARGING_COUPLER_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE) {
      override fun fromValue(`value`: Int): ChargingCouplerErrorDetails? = ChargingCouplerErrorDetails.fromValue(value)
    }

    /**
     * Maps exactly 0 through 4 to constants; any other number, such as 5 or -1, returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChargingCouplerErrorDetails? = when (value) {
      0 -> CHARGING_COUPLER_ERROR_DETAILS_NO_INFO_OR_ERROR_MESSAGE
      1 -> CHARGING_COUPLER_ERROR_DETAILS_RELIEVE_CHARGE_COUPLER_AND_RETRY
      2 -> CHARGING_COUPLER_ERROR_DETAILS_CONTACT_SERVICE_HOTLINE_FOR_EMERGENCY_UNLOCK
      3 -> CHARGING_COUPLER_ERROR_DETAILS_UNPLUG_AND_REPLUG_CHARGE_COUPLER
      4 -> CHARGING_COUPLER_ERROR_DETAILS_CHARGE_COUPLER_LOCK_DEFECT
      else -> null
    }
  }
}
