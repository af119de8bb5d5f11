package com.ixtatia.mycar.shared.push.getui

/**
 * A screen that wants the push messages of one kind while it is registered.
 */
interface GeTuiMessageListener {

    fun getGeTuiMessageType(): GeTuiMessageType

    fun onReceiveGeTuiMessageData(message: GeTuiMessage)
}
