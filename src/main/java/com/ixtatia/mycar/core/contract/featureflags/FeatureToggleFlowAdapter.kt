/*
 * Bridges a flow of active feature flag names to listener callbacks. Registering launches a
 * Main-dispatcher coroutine in a scope stored under the listener's hash code. That coroutine
 * narrows the active flag set to the requested keys and calls onFeatureChanged for every requested
 * key on each emission. Unregistering cancels and drops that scope, which stops all jobs launched
 * for the listener. Nothing is launched when Koin has no manager or the manager has no flow.
 */
package com.ixtatia.mycar.core.contract.featureflags

import android.util.SparseArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

private object FeatureToggleFlowAdapter : KoinComponent {

    // One scope per listener, keyed by the listener's hash code
    private val scopeMap: SparseArray<CoroutineScope> = SparseArray()

    /**
     * Resolved once; a failed lookup yields null, and lazy keeps that null for every later call.
     */
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager? by lazy {
        try {
            KoinJavaComponent.getOrNull<ActiveFeatureFlagsManager>(ActiveFeatureFlagsManager::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun collectFeatureFlags(listener: OnFeatureChangedListener, vararg keys: String): Job? {
        val activeFeatureFlagsManager = activeFeatureFlagsManager ?: return null
        val activeFeatureFlagsFlow = activeFeatureFlagsManager.activeFeatureFlagsFlow ?: return null
        // Repeated registrations for one listener add jobs to the same scope.
        return getScope(listener).launch {
            // The narrowed StateFlow gives its current set at once, so the listener hears every
            // key immediately, then again only when that set changes.
            activeFeatureFlagsFlow
                .filterBy(keys.toList(), this)
                .collect { activeFlags ->
                    keys.forEach { key -> listener.onFeatureChanged(key) }
                }
        }
    }

    fun stopCollecting(listener: OnFeatureChangedListener) {
        val key = listener.hashCode()
        // Listeners with equal hash codes share one scope, so this stops both.
        scopeMap[key]?.cancel()
        scopeMap.remove(key)
    }

    private fun getScope(listener: OnFeatureChangedListener): CoroutineScope {
        val key = listener.hashCode()
        var scope = scopeMap[key]
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.Main)
            scopeMap.put(key, scope)
        }
        return scope
    }
}

/**
 * Tells this listener the state of each of [keys] now and whenever one of them changes, until
 * [unregisterForFeatureKeys].
 */
fun OnFeatureChangedListener.registerForFeatureKeys(vararg keys: String) {
    FeatureToggleFlowAdapter.collectFeatureFlags(this, *keys)
}

/** Stops telling this listener about flag changes. */
@Suppress("UNUSED_PARAMETER")
fun OnFeatureChangedListener.unregisterForFeatureKeys(vararg keys: String) {
    FeatureToggleFlowAdapter.stopCollecting(this)
}

/**
 * Gives Java callers a distinct name next to the extension function.
 */
@JvmName("registerListenerForFeatureKeys")
fun registerForFeatureKeys(listener: OnFeatureChangedListener, vararg keys: String) =
    listener.registerForFeatureKeys(*keys)

@JvmName("unregisterListenerForFeatureKeys")
fun unregisterForFeatureKeys(listener: OnFeatureChangedListener, vararg keys: String) =
    listener.unregisterForFeatureKeys(*keys)
