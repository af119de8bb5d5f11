/*
 * Supplies the Wire enum adapter for ChargingConfigure.ActionEvsePairing, built from the enum
 * class, a syntax and an identity constant that may be null, and maps decoded numbers back to
 * constants.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.ActionEvsePairing]. */
public class ChargingConfigureActionEvsePairingAdapter internal constructor(
  kc: KClass<ChargingConfigure.ActionEvsePairing>,
  syntax: Syntax,
  actionEvsePairing: ChargingConfigure.ActionEvsePairing?,
) : EnumAdapter<ChargingConfigure.ActionEvsePairing>(kc, syntax, actionEvsePairing) {
  /**
   * Delegates to the enum's companion lookup; a null return tells the base adapter the number is
   * unknown.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.ActionEvsePairing? =
      ChargingConfigure.ActionEvsePairing.fromValue(value)
}
