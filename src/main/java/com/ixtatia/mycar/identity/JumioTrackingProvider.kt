package com.ixtatia.mycar.identity

import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/** The identity kit's events, tracked as the app's action events. */
class JumioTrackingProvider : IdentityTrackingProvider {

    override fun trackEvent(name: String, parameters: Map<String, String>) {
        MyStarEvent(name, true, parameters).trackEvent()
    }
}
