/*
 * Gives Wire a way to encode and decode ChargingConfigure.EmergencyPowerSupply; construction is
 * internal, and decoding resolves each number through the enum's own table.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.EmergencyPowerSupply]. */
public class ChargingConfigureEmergencyPowerSupplyAdapter internal constructor(
  kc: KClass<ChargingConfigure.EmergencyPowerSupply>,
  syntax: Syntax,
  emergencyPowerSupply: ChargingConfigure.EmergencyPowerSupply?,
) : EnumAdapter<ChargingConfigure.EmergencyPowerSupply>(kc, syntax, emergencyPowerSupply) {
  /**
   * Mirrors the enum's fromValue exactly, so the set of accepted numbers is whatever that lookup
   * defines.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.EmergencyPowerSupply? =
      ChargingConfigure.EmergencyPowerSupply.fromValue(value)
}
