/*
 * Supplies the ecommerce tracking layer with Firebase's app instance ID, an entry event UUID fixed
 * per provider instance, and the current tracking opt-in read from a preference state flow.
 */
package com.ixtatia.mycar.ecom

import android.content.Context
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import java.util.UUID

/**
 * Implementation for Firebase Analytics
 */
class FirebaseAnalyticsProviderImpl(
    private val context: Context,
    private val trackingEnabledPreferenceFlow: StateFlow<Boolean>,
    override val entryEventUUID: UUID = UUID.randomUUID()
) : FirebaseAnalyticsProvider {

    /**
     * Suspends until the Firebase task completes; a failed task makes await throw.
     */
    override suspend fun getAppInstanceId(): String {
        return FirebaseAnalytics.getInstance(context).appInstanceId.await().toString()
    }

    override suspend fun isTrackingEnabled(): Boolean {
        return trackingEnabledPreferenceFlow.value
    }
}
