/*
 * Maps the proto3 enum numbers 0, 1 and 2 to three constants and back. ADAPTER reads or writes the
 * number as a varint and resolves it through fromValue, where any other number gives null so the
 * adapter reports it as an unrecognised constant.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class TcuConnectionStateLowChannel(
  override val value: Int,
) : WireEnum {
  TCU_CONNECTION_STATE_LOW_CHANNEL_UNKNOWN(0),
  TCU_CONNECTION_STATE_LOW_CHANNEL_DISCONNECTED(1),
  TCU_CONNECTION_STATE_LOW_CHANNEL_CONNECTED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TcuConnectionStateLowChannel> = object : EnumAdapter<TcuConnectionStateLowChannel>(
      TcuConnectionStateLowChannel::class, 
      PROTO_3, 
      TCU_CONNECTION_STATE_LOW_CHANNEL_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): TcuConnectionStateLowChannel? = TcuConnectionStateLowChannel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): TcuConnectionStateLowChannel? = when (value) {
      0 -> TCU_CONNECTION_STATE_LOW_CHANNEL_UNKNOWN
      1 -> TCU_CONNECTION_STATE_LOW_CHANNEL_DISCONNECTED
      2 -> TCU_CONNECTION_STATE_LOW_CHANNEL_CONNECTED
      else -> null
    }
  }
}
