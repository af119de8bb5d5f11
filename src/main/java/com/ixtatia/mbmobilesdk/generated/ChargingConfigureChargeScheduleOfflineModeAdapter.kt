/*
 * Connects ChargingConfigure.ChargeSchedule.OfflineMode to Wire's enum handling; the internal
 * constructor means only this module creates instances, passing the enum class, syntax and
 * optional identity constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.ChargeSchedule.OfflineMode]. */
public class ChargingConfigureChargeScheduleOfflineModeAdapter internal constructor(
  kc: KClass<ChargingConfigure.ChargeSchedule.OfflineMode>,
  syntax: Syntax,
  offlineMode: ChargingConfigure.ChargeSchedule.OfflineMode?,
) : EnumAdapter<ChargingConfigure.ChargeSchedule.OfflineMode>(kc, syntax, offlineMode) {
  /**
   * Resolves a decoded number through the nested enum's lookup; an unmatched number yields null
   * and is not mapped to a default here.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.ChargeSchedule.OfflineMode? =
      ChargingConfigure.ChargeSchedule.OfflineMode.fromValue(value)
}
