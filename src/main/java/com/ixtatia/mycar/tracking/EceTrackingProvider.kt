package com.ixtatia.mycar.tracking

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mycar.tracking.adjust.contract.AdjustTracking
import com.ixtatia.ris.enterprise.shared.tracking.BaseTrackingProvider
import com.ixtatia.ris.enterprise.shared.tracking.EcommerceEventMapper
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEcommerceEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class EceTrackingProvider(
    private val adjustTracking: AdjustTracking,
    private val firebaseProvider: FirebaseProvider,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : BaseTrackingProvider(), KoinComponent {

    private val userPropertyTracking: UserPropertyTracking by inject()

    init {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        scope.launch(backgroundDispatcher) {
            // Collection is cancelled when the process leaves RESUMED and restarted on the next
            // resume, so user properties are only applied while the app is in the foreground. The
            // scope is never cancelled here, so this lasts as long as the scope does.
            processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                userPropertyTracking.userPropertyFlow.collect {
                    applyUserProperty(it)
                }
            }
        }
    }

    /**
     * Reports a custom [event] to Firebase Analytics and to [adjustTracking].
     */
    override fun reportTracking(event: TrackingEvent) {
        val values = event.value
        MyStarLogger.v("Tracked event: tag=${event.tag}, isAction=${event.isAction}, values=$values", TAG)
        // A tagged event goes to Firebase first; every event is then handed to adjustTracking.
        // Firebase needs an event name, so an event without a tag goes to adjustTracking only.
        event.tag?.let { firebaseProvider.firebaseAnalytics.logEvent(it, values.toFirebaseBundle()) }
        adjustTracking.trackEvent(event)
    }

    override fun reportEcommerceTracking(event: MyStarEcommerceEvent) {
        val values = event.value
        val params = EcommerceEventMapper(values).convertToBundle()
        MyStarLogger.v("Ecommerce event: tag=${event.tag}, isAction=${event.isAction}, values=$params", TAG)
        // Ecommerce events are sent only to Firebase, never to adjustTracking.
        // Firebase needs an event name, so an event without a tag is not sent.
        event.tag?.let { firebaseProvider.firebaseAnalytics.logEvent(it, params) }
    }

    /**
     * Reports the tracking of a [screenName] to Firebase Analytics and to [adjustTracking].
     * Empty names and placeholder tracking tags are not tracked.
     */
    override fun reportTrackingScreen(screenName: String) {
        // Empty names and the three placeholder tags are dropped before logging, so neither
        // Firebase nor adjustTracking sees them.
        if (screenName.isEmpty() || listOf(
                "no_tracking_tag",
                "missing_tracking_tag",
                "dynamic_tracking_tag"
            ).contains(screenName)
        ) {
            MyStarLogger.d(
                "Screen name is empty, has a missing tracking tag or should not be tracked. " +
                    "No tracking event fired.",
                TAG
            )
            return
        }
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        MyStarLogger.v("Tracked screen: tag:${FirebaseAnalytics.Event.SCREEN_VIEW}, params:$params", TAG)
        // Screens are logged as Firebase's SCREEN_VIEW event, with the name under the SCREEN_NAME
        // parameter.
        firebaseProvider.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        adjustTracking.trackScreen(screenName)
    }

    /**
     * Forwards the user logout to the user property tracking.
     */
    override fun onUserLogout() = userPropertyTracking.onUserLogout()

    private fun Map<String, String>.toFirebaseBundle(): Bundle {
        val firebaseBundle = Bundle()
        // Every value is stored as a String extra. For example, mapOf("link_name" to
        // "book_appointment") becomes a Bundle with one string under "link_name".
        this.entries.forEach { entry -> firebaseBundle.putString(entry.key, entry.value) }
        return firebaseBundle
    }

    private fun applyUserProperty(userProperty: UserPropertyTrackingImpl.UserProperty) {
        MyStarLogger.d("Apply new UserProperty for $TAG : $userProperty", TAG)
        userProperty.properties.forEach {
            // Each key/value pair becomes one Firebase user property.
            firebaseProvider.firebaseAnalytics.setUserProperty(it.key, it.value)
        }
    }

    override fun toString(): String = NAME

    companion object {
        const val NAME = "FirebaseAnalytics"
        private const val TAG = "Analytics"
    }
}
