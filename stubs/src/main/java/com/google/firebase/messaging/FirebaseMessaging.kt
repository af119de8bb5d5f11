/*
 * Plain stand-in for Firebase Cloud Messaging's client (the library is not served): hands out the
 * device's push token, one made on this device and kept for the process.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging {

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val deviceToken: String = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
