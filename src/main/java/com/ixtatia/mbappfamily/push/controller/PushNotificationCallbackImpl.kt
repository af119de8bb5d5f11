package com.ixtatia.mbappfamily.push.controller

import android.app.Application
import com.ixtatia.mbappfamily.push.model.PushData
import mercedesbenz.feature.common.preferences.PushSettings

/** Keeps the push token in the push settings and hands each message to the app's receiver. */
class PushNotificationCallbackImpl(
    @Suppress("unused") private val application: Application,
    private val pushSettings: PushSettings,
    private val pushMessageReceiver: PushMessageReceiver?
) : PushNotificationCallback {

    override fun tokenUpdated(token: String) {
        pushSettings.pushToken.set(token)
    }

    override fun onMessageReceived(pushData: PushData) {
        pushMessageReceiver?.onPushMessageReceived(pushData)
    }
}
