/*
 * Bridges ChargingConfigure.ChargeSchedule.UseCaseId and Wire's EnumAdapter, which writes a
 * constant's number and calls back here when it reads a number from a message.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.ChargeSchedule.UseCaseId]. */
public class ChargingConfigureChargeScheduleUseCaseIdAdapter internal constructor(
  kc: KClass<ChargingConfigure.ChargeSchedule.UseCaseId>,
  syntax: Syntax,
  useCaseId: ChargingConfigure.ChargeSchedule.UseCaseId?,
) : EnumAdapter<ChargingConfigure.ChargeSchedule.UseCaseId>(kc, syntax, useCaseId) {
  /**
   * Resolution is left entirely to the enum's fromValue; this override adds no range check or
   * fallback of its own.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.ChargeSchedule.UseCaseId? =
      ChargingConfigure.ChargeSchedule.UseCaseId.fromValue(value)
}
