/*
 * Plain stand-in for Firebase Analytics (the library is not served): an app instance id made on this
 * device and kept for the process; logged events and user properties are dropped, since no analytics
 * service is rebuilt.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) = Unit

    fun setUserProperty(name: String, value: String?) = Unit

    /** Nothing is collected, whatever the app allows. */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) = Unit

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private val instanceId: String = UUID.randomUUID().toString()
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun getInstance(): FirebaseAnalytics = instance
    }
}
