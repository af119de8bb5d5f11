/*
 * Exposes the Firebase Analytics instance and, each time an instance is constructed, launches a
 * coroutine in the process lifecycle scope that runs observeFirebaseLifecycle on the process
 * owner.
 */
package com.ixtatia.mycar.tracking

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Provides the [FirebaseAnalytics] instance and observes the process lifecycle for Firebase.
 */
class FirebaseProvider : KoinComponent {

    init {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycleScope.launch {
            processLifecycleOwner.observeFirebaseLifecycle()
        }
    }

    /**
     * Resolved on first access rather than at construction.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }
}
