/*
 * Lets Wire encode and decode ChargingConfigure.Action by turning each decoded wire number back
 * into a constant through the enum's own lookup.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.Action]. */
public class ChargingConfigureActionAdapter internal constructor(
  kc: KClass<ChargingConfigure.Action>,
  syntax: Syntax,
  action: ChargingConfigure.Action?,
) : EnumAdapter<ChargingConfigure.Action>(kc, syntax, action) {
  /**
   * Returns the enum's lookup result as is; a null means the number matches no constant.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.Action? =
      ChargingConfigure.Action.fromValue(value)
}
