/*
 * Asks Firebase asynchronously for the current messaging token and passes it to the callback. If
 * messaging is null or the task fails, the callback is never called.
 */
package com.ixtatia.mycar.shared.push

import android.content.Context
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mycar.firebase.PushSettingsManager

class FirebasePushTokenProvider : PushTokenProvider {
    override fun fetchCurrentToken(context: Context, callback: PushNotificationCallback) {
        PushSettingsManager.getFirebaseMessaging()
            ?.token
            ?.addOnCompleteListener {
                if (it.isSuccessful) callback.tokenUpdated(it.result)
            }
    }
}
