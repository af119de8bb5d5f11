/*
 * Plain stand-in for Firebase Cloud Messaging's service (the library is not served): a bound-less
 * Android service whose two callbacks the app overrides. Nothing delivers messages to it; a test
 * or a run calls onNewToken and onMessageReceived itself.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {
    }

    open fun onMessageReceived(message: RemoteMessage) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
