package com.ixtatia.mbappfamily.push.controller

import android.content.Context

/** Fetches the device's current push token and hands it to the callback. */
interface PushTokenProvider {
    fun fetchCurrentToken(context: Context, callback: PushNotificationCallback)
}
