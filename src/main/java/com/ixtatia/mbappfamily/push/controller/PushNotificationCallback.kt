package com.ixtatia.mbappfamily.push.controller

import com.ixtatia.mbappfamily.push.model.PushData

/** Where the app hands the push token it got and each push message it received. */
interface PushNotificationCallback {
    fun tokenUpdated(token: String)
    fun onMessageReceived(pushData: PushData)
}
