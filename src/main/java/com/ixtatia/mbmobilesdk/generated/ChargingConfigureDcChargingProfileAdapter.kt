/*
 * Wire enum adapter for ChargingConfigure.DcChargingProfile; the caller picks the syntax and
 * identity constant, and the base class uses them for encoding and size calculation.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.DcChargingProfile]. */
public class ChargingConfigureDcChargingProfileAdapter internal constructor(
  kc: KClass<ChargingConfigure.DcChargingProfile>,
  syntax: Syntax,
  dcChargingProfile: ChargingConfigure.DcChargingProfile?,
) : EnumAdapter<ChargingConfigure.DcChargingProfile>(kc, syntax, dcChargingProfile) {
  /**
   * Converts a read number into a constant through the enum's lookup, passing a null result back
   * to the base adapter.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.DcChargingProfile? =
      ChargingConfigure.DcChargingProfile.fromValue(value)
}
