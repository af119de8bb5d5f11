package com.ixtatia.mbidentityproviderkit.tracking

/**
 * The app's analytics, to which the kit reports its events.
 */
interface IdentityTrackingProvider {
    fun trackEvent(name: String, parameters: Map<String, String>)
}
