/*
 * Defines a proto3 enum of warnings shown before the engine turns off, each constant carrying its
 * wire number; ADAPTER resolves numbers through fromValue and uses NO_MESSAGE_ACTIVE as its
 * identity value.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TurnOffEnginePreWarning(
  override val value: Int
) : WireEnum {
  NO_MESSAGE_ACTIVE(0),
  VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_LOCK(1),
  VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TurnOffEnginePreWarning> = object :
        EnumAdapter<TurnOffEnginePreWarning>(TurnOffEnginePreWarning::class, Syntax.PROTO_3, NO_MESSAGE_ACTIVE) {
      override fun fromValue(value: Int): TurnOffEnginePreWarning? =
          TurnOffEnginePreWarning.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TurnOffEnginePreWarning? = when (value) {
      0 -> NO_MESSAGE_ACTIVE
      1 -> VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_LOCK
      2 -> VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT
      else -> null
    }
  }
}
