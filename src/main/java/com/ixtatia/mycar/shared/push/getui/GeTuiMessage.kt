package com.ixtatia.mycar.shared.push.getui

/**
 * A transparent message of the Chinese push service: its kind and its raw payload (JSON text).
 */
class GeTuiMessage(val type: GeTuiMessageType, val payload: ByteArray)
