package com.ixtatia.mycar.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ixtatia.mbappfamily.app.MBAppFamily

/**
 * While the owner (the process) is started, Firebase collects analytics only as long as the user allows tracking in
 * the app family's settings; a change of the setting applies at once.
 */
internal suspend fun LifecycleOwner.observeFirebaseLifecycle() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MBAppFamily.trackingEnabledPreferenceFlow().collect { trackingEnabled ->
            Firebase.analytics.setAnalyticsCollectionEnabled(trackingEnabled)
        }
    }
}
