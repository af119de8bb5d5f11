/*
 * Lists the EVSE pairing states as a proto3 enum of four constants numbered 0 to 3, with an
 * adapter that maps each wire integer to its constant. Any other integer is not accepted as a
 * constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class EvsePairingState(
  override val value: Int,
) : WireEnum {
  EVSE_PAIRING_STATE_UNKNOWN(0),
  EVSE_PAIRING_STATE_NOT_PAIRED(1),
  EVSE_PAIRING_STATE_PAIRING(2),
  EVSE_PAIRING_STATE_PAIRED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EvsePairingState> = object : EnumAdapter<EvsePairingState>(
      EvsePairingState::class, 
      PROTO_3, 
      EVSE_PAIRING_STATE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): EvsePairingState? = EvsePairingState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): EvsePairingState? = when (value) {
      0 -> EVSE_PAIRING_STATE_UNKNOWN
      1 -> EVSE_PAIRING_STATE_NOT_PAIRED
      2 -> EVSE_PAIRING_STATE_PAIRING
      3 -> EVSE_PAIRING_STATE_PAIRED
      else -> null
    }
  }
}
