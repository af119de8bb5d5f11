/*
 * Lists the DC charging profile codes as a proto3 enum of six constants numbered 0 to 5, with an
 * adapter that maps each wire integer to its constant. Any other integer is not accepted as a
 * constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class DcChargingProfile(
  override val value: Int,
) : WireEnum {
  DC_CHARGING_PROFILE_UNKNOWN(0),
  DC_CHARGING_PROFILE_STANDARD(1),
  DC_CHARGING_PROFILE_SILENT_ECO(2),
  DC_CHARGING_PROFILE_ULTRAFAST(3),
  DC_CHARGING_PROFILE_PITSTOP(4),
  DC_CHARGING_PROFILE_FAST_ECO_1(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DcChargingProfile> = object : EnumAdapter<DcChargingProfile>(
      DcChargingProfile::class, 
      PROTO_3, 
      DC_CHARGING_PROFILE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): DcChargingProfile? = DcChargingProfile.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): DcChargingProfile? = when (value) {
      0 -> DC_CHARGING_PROFILE_UNKNOWN
      1 -> DC_CHARGING_PROFILE_STANDARD
      2 -> DC_CHARGING_PROFILE_SILENT_ECO
      3 -> DC_CHARGING_PROFILE_ULTRAFAST
      4 -> DC_CHARGING_PROFILE_PITSTOP
      5 -> DC_CHARGING_PROFILE_FAST_ECO_1
      else -> null
    }
  }
}
