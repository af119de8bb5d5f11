/*
 * Encodes and decodes ChargingConfigure.SohCalibrationActivation for Wire, keeping the
 * number-to-constant mapping in the enum itself and passing the class, syntax and optional
 * identity constant to the base adapter.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Wire enum adapter for [ChargingConfigure.SohCalibrationActivation]. */
public class ChargingConfigureSohCalibrationActivationAdapter internal constructor(
  kc: KClass<ChargingConfigure.SohCalibrationActivation>,
  syntax: Syntax,
  sohCalibrationActivation: ChargingConfigure.SohCalibrationActivation?,
) : EnumAdapter<ChargingConfigure.SohCalibrationActivation>(kc, syntax, sohCalibrationActivation) {
  /**
   * Delegates the lookup; any number the enum does not define comes back as null rather than
   * raising an error.
   */
  override fun fromValue(`value`: Int): ChargingConfigure.SohCalibrationActivation? =
      ChargingConfigure.SohCalibrationActivation.fromValue(value)
}
