package com.ixtatia.ris.enterprise.mymap.ui.sendtocar

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError

/**
 * Global singleton to communicate events within the send to car feature.
 */
object SendToCarEvents {
    /**
     * Shared by every screen of the feature, so one observer receives events from all of them.
     */
    val onCloseEvent = MutableLiveEvent<Unit>()
    val onTryAgainEvent = MutableLiveEvent<Unit>()
    val onOpenAppEvent = MutableLiveEvent<Unit>()
    /**
     * Carries the failure kind; the other three events carry no payload.
     */
    val onErrorEvent = MutableLiveEvent<SendToCarError>()
}
