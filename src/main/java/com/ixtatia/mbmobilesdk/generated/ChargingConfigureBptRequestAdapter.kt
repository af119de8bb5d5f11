/*
 * Wire adapter for ChargingConfigure.BptRequest: its base class writes and reads the constant's
 * number, and only the number-to-constant step is supplied here.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.BptRequest]. */
public class ChargingConfigureBptRequestAdapter internal constructor(
  kc: KClass<ChargingConfigure.BptRequest>,
  syntax: Syntax,
  bptRequest: ChargingConfigure.BptRequest?,
) : EnumAdapter<ChargingConfigure.BptRequest>(kc, syntax, bptRequest) {
  /**
   * Hands the number to the enum's own fromValue, so adding a constant there needs no change here.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.BptRequest? =
      ChargingConfigure.BptRequest.fromValue(value)
}
